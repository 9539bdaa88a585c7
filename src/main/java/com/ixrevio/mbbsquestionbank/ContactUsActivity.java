/*
 * Shows a grid of university entries on a contact screen. onCreate builds a fixed list of
 * UniversityItem values, each with a label, a drawable and a short key, and wraps the list in a
 * ContactAdapter bound to the GridView. The adapter also gets a direct reference to this activity.
 * Back navigation opens HomeActivity with a transition and finishes this screen. Each resume logs
 * a "Contact Us" screen view.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import app.listeners2.CrashHandlingActivity;

import util.ErrorReporter;

import model.UniversityItem;

import adapters.ContactAdapter;

import java.util.ArrayList;

public class ContactUsActivity extends CrashHandlingActivity
{

    /**
     * Back always goes to HomeActivity with the custom enter and exit animations, and this screen
     * is then finished.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            Intent new_activity = new Intent(ContactUsActivity.this, HomeActivity.class);
            startActivity(new_activity);
            overridePendingTransition(2130772020, 2130772023);
            finish();
        }
        catch (Exception e)
        {
            getApplicationContext();
            // A navigation failure is reported rather than thrown, so the user stays on this
            // screen.
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558430);

        // The entries are added in a fixed order, 13 in all. The label, drawable resource and
        // short key of each entry are passed to the adapter unchanged.
        ArrayList<UniversityItem> campusItems = new ArrayList<>();
        campusItems.add(new UniversityItem("RGUHS", R.drawable.rg, "rg"));
        campusItems.add(new UniversityItem("KUHS", R.drawable.ku, "ku"));

        campusItems.add(new UniversityItem("RUHS", R.drawable.ru, "ru"));
        campusItems.add(new UniversityItem("MPMSU", R.drawable.mp, "mp"));
        campusItems.add(new UniversityItem("NTRUHS", R.drawable.nt, "nt"));
        campusItems.add(new UniversityItem("MGR", R.drawable.m, "m"));
        campusItems.add(new UniversityItem("WBUHS", R.drawable.wb, "wb"));
        campusItems.add(new UniversityItem("VNSGU", R.drawable.vn, "vn"));
        campusItems.add(new UniversityItem("MUHS", R.drawable.mu, "mu"));
        campusItems.add(new UniversityItem("BFUHS", R.drawable.bf, "bf"));
        campusItems.add(new UniversityItem("HNBUMU", R.drawable.hn, "hn"));
        campusItems.add(new UniversityItem("KNRUHS", R.drawable.kn, "kn"));
        campusItems.add(new UniversityItem("Model Papers", 2131231022, "m"));

        // The 0 is passed as the adapter's second constructor argument, the list being the third.
        ContactAdapter contactAdapter = new ContactAdapter(this, 0, campusItems);

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(contactAdapter);
        // The activity reference is assigned after setAdapter, so it is in place only once the
        // grid is bound.
        contactAdapter.activity = this;

    }



    @Override
    public final void onResume() {
        super.onResume();
        // The screen is logged on every resume, including a return from another app, not only on
        // first creation.
        ErrorReporter.logScreen(getApplicationContext(), "Contact Us");
    }
}
