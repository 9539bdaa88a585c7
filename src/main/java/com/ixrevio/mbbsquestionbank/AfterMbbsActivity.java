/*
 * Shows a screen of four clickable headings, each paired with its own collapsible LinearLayout
 * section. onCreate gives every heading an AfterMbbsClickListener that receives the activity, one
 * container shared by all four listeners, that heading's section and an index from 0 to 3.
 * Pressing back does not pop the task stack. It opens HomeActivity with a custom transition and
 * finishes this screen. The static toggleVisibility is the show/hide helper for a section.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners2.AfterMbbsClickListener;

import ui.ScreenSetup;

import androidx.appcompat.app.AppCompatActivity;

import util.ErrorReporter;

public class AfterMbbsActivity extends AppCompatActivity
{

    public static final int DEFAULT_FLAG = 0;

    /**
     * Replaces the default back behaviour, so back always lands on HomeActivity rather than on
     * whatever screen opened this one.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            Intent new_activity = new Intent(AfterMbbsActivity.this, HomeActivity.class);
            startActivity(new_activity);
            // The two arguments are the enter and exit animation resources. They must be set right
            // after startActivity to apply to this transition.
            overridePendingTransition(2130772020, 2130772023);
            // Finishing after the launch removes this activity from the back stack, so pressing
            // back on HomeActivity will not return here.
            finish();
        }
        catch (Exception e)
        {
            getApplicationContext();
            // A failure in the navigation is reported instead of crashing the app. The user then
            // stays on this screen.
            ErrorReporter.report(e);
        }
    }

    /**
     * Only GONE switches to VISIBLE. A section that is INVISIBLE counts as shown and becomes GONE,
     * so it never swings back to INVISIBLE.
     */
    public static void toggleVisibility(final LinearLayout linearLayout) {
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131558428);

        ScreenSetup.init(this, false);

        // This single container goes to all four listeners, so they can act on one common parent
        // view.
        final ViewGroup clickableContainer = findViewById(2131362398);

        final TextView clickableTextView1 = findViewById(2131362532);
        final LinearLayout linearLayout1 = findViewById(2131362040);
        // The last argument is the heading's index: 0 here, then 1, 2 and 3 for the headings
        // below, each paired with its own section layout.
        clickableTextView1.setOnClickListener((View.OnClickListener)new AfterMbbsClickListener(this, clickableContainer, linearLayout1,0));

        final TextView clickableTextView2 = findViewById(2131362531);
        final LinearLayout linearLayout2 = findViewById(2131362039);
        clickableTextView2.setOnClickListener((View.OnClickListener)new AfterMbbsClickListener(this, clickableContainer, linearLayout2,1));

        final TextView clickableTextView3 = findViewById(2131362533);
        final LinearLayout linearLayout3 = findViewById(2131362041);
        clickableTextView3.setOnClickListener((View.OnClickListener)new AfterMbbsClickListener(this, clickableContainer, linearLayout3,2));

        final TextView clickableTextView4 = findViewById(2131362529);
        final LinearLayout linearLayout4 = findViewById(2131362038);
        clickableTextView4.setOnClickListener((View.OnClickListener)new AfterMbbsClickListener(this, clickableContainer, linearLayout4,3));

    }


}
