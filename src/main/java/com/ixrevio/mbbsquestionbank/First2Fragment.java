/*
 * Inflates the fragment_first2 layout and, once the view exists, gives its button_first a
 * FragmentClickListener built with this fragment and the code 3.
 */
package com.ixrevio.mbbsquestionbank;

import listeners.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class First2Fragment extends Fragment {

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container
    ) {

        // Passing false leaves attaching the view to the fragment framework, so it is not added to
        // the container twice.
        return inflater.inflate(R.layout.fragment_first2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Each First fragment passes its own code to the listener. This one passes 3, the others 4
        // through 8.
        view.findViewById(R.id.button_first).setOnClickListener(new FragmentClickListener(this, 3));
    }
}
