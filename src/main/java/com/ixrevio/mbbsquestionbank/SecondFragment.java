/*
 * Inflates the fragment_second layout and routes its button's clicks to the shared
 * FragmentClickListener with the code 15.
 */
package com.ixrevio.mbbsquestionbank;

import listeners.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SecondFragment extends Fragment {

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container
    ) {
        // With false, the view is not attached here, because the fragment system adds the returned
        // view to container.
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The code 15 is what separates this listener from the one Second2Fragment builds with 10.
        view.findViewById(R.id.button_second).setOnClickListener(new FragmentClickListener(this, 15));
    }
}
