package ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrevio.mbbsquestionbank.R;

/** The toolbar setup of a screen: its toolbar becomes the action bar, with the Up arrow shown. */
public final class ScreenSetup {
    private ScreenSetup() {
    }

    /** The flag is passed by the callers but changes nothing here. */
    public static void init(AppCompatActivity activity, boolean flag) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
