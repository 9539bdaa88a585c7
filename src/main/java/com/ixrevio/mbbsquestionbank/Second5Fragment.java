package com.ixrevio.mbbsquestionbank;

import listeners.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import util.ErrorReporter;

import databinding.FragmentSecond5Binding;

public class Second5Fragment extends Fragment {

    public FragmentSecond5Binding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container
    ) {

        View view = inflater.inflate(2131558484, container, false);
        // Binding the views; the first missing one is reported
        int missingId = R.id.button_second;
        Button button = (Button) ErrorReporter.findChildViewById(view, R.id.button_second);
        // The button is checked first, so when both views are absent the exception names the
        // button's ID.
        if (button != null) {
            missingId = 2131362525;
            if (ErrorReporter.findChildViewById(view, 2131362525) != null) {
                ConstraintLayout root;
                // The root must be a ConstraintLayout or this cast throws.
                binding = new FragmentSecond5Binding(root = (ConstraintLayout) view, button);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreateView either sets binding or throws, so binding is set here.
        binding.buttonSecond.setOnClickListener(new FragmentClickListener(this, 13));
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Clearing binding drops the view reference. Any later binding access throws until onCreateView runs
        // again.
        binding = null;
    }

}
