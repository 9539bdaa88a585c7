/*
 * Inflates a layout whose root is a NestedScrollView and checks that the button and the text view
 * it needs are both there, failing with a named error if either is missing. It keeps the scroll
 * view and the button in a First6Binding that is valid from onCreateView to onDestroyView.
 * onViewCreated uses that binding to attach a FragmentClickListener with code 7.
 */
package com.ixrevio.mbbsquestionbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import util.ErrorReporter;

import databinding.First6Binding;

import listeners.FragmentClickListener;

public class First6Fragment extends Fragment {

    /**
     * Null before the view is created and after it is destroyed. It is public, so callers must
     * check it outside that window.
     */
    public First6Binding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container
    ) {

        View view = inflater.inflate(2131558478, container, false);
        // Both the button and the text view must be present in the layout
        int missingId = R.id.button_first;
        Button button = (Button) ErrorReporter.findChildViewById(view, R.id.button_first);
        if (button != null) {
            missingId = 2131362524;
            if ((TextView) ErrorReporter.findChildViewById(view, 2131362524) != null) {
                // Unlike the other First fragments, the root here must be a NestedScrollView. A
                // different root type makes this cast throw ClassCastException.
                NestedScrollView scrollView = (NestedScrollView) view;
                // Only the scroll view and the button are kept. The text view is checked for
                // presence but not stored.
                binding = new First6Binding(scrollView, button);
                return scrollView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The thrown message includes the full resource name, for example the package, type and
        // entry name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        binding.button.setOnClickListener(new FragmentClickListener(this, 7));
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
