/*
 * Inflates a layout and checks that the button and the text view it needs are both there, failing
 * with a named error if either is missing. It keeps the root and the button in a First5Binding
 * that is valid from onCreateView to onDestroyView. onViewCreated reads that binding to attach a
 * FragmentClickListener with code 6, so it relies on onCreateView having run first.
 */
package com.ixrevio.mbbsquestionbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import util.ErrorReporter;

import databinding.First5Binding;

import listeners.FragmentClickListener;

public class First5Fragment extends Fragment {

    /**
     * Null before the view is created and after it is destroyed. It is public, so callers must
     * check it outside that window.
     */
    public First5Binding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container
    ) {

        View view = inflater.inflate(2131558477, container, false);
        // Both the button and the text view must be present in the layout
        int missingId = R.id.button_first;
        Button button = (Button) ErrorReporter.findChildViewById(view, R.id.button_first);
        if (button != null) {
            missingId = 2131362524;
            if ((TextView) ErrorReporter.findChildViewById(view, 2131362524) != null) {
                // The cast assumes the layout root is a ConstraintLayout. Any other root type
                // makes this throw ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                // Only the root and the button are kept. The text view is checked for presence but
                // not stored.
                binding = new First5Binding(layout, button);
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The thrown message includes the full resource name, for example the package, type and
        // entry name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        binding.button.setOnClickListener(new FragmentClickListener(this, 6));
    }

    /**
     * The binding is cleared here, so binding.button is usable only between onCreateView and onDestroyView.
     */
    @Override
    public final void onDestroyView() {
        // Setting mCalled stands in for calling super.onDestroyView. The fragment framework checks
        // this flag after the callback.
        mCalled = true;
        binding = null;
    }
}
