/*
 * Maps a button kind to a fixed destination id and navigates there through the NavController of
 * the fragment the button belongs to.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixrevio.mbbsquestionbank.R;

/** A template fragment's button: kinds 3-8 go from a First fragment to its Second, kinds 10-15 back. */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Indexed by kind - 3: kinds 3-8 fill indices 0-5 (kind 3 is Second2Fragment, kind 8
     * SecondFragment), index 6 sits between the runs, and kinds 10-15 fill 7-12 (kind 15 is
     * FirstFragment); a kind below 3 or above 15 is outside the array.
     */
    private static final int[] TARGETS = {R.id.Second2Fragment, R.id.Second3Fragment, R.id.Second4Fragment,
            R.id.Second5Fragment, R.id.Second6Fragment, R.id.SecondFragment, 0,
            R.id.First2Fragment, R.id.First3Fragment, R.id.First4Fragment, R.id.First5Fragment,
            R.id.First6Fragment, R.id.FirstFragment};
    public final Fragment fragment;
    public final int kind;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(TARGETS[kind - 3]);
    }
}
