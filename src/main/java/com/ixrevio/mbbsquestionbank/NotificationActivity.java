/*
 * Shows the notification layout under an action bar with Up enabled. The Up button, the
 * notification menu item and the back key each start HomeActivity and finish this activity.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.listeners2.CrashHandlingActivity;

public class NotificationActivity extends app.listeners2.CrashHandlingActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_new);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Same size check as the home screen: on any size class other than normal, the logo
            // and title are enabled.
            int screenSize = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            if (screenSize != Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                getSupportActionBar().setDisplayUseLogoEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            }

            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home, menu);

        return true;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Up starts HomeActivity and finishes this activity; with no return here, the item is then
        // passed on to super as well.
        if (id == android.R.id.home) {

            Context context = NotificationActivity.this;
            Intent intent = new Intent(context, HomeActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            NotificationActivity.this.finish();
        } else if (id == R.id.action_notification) {

            Context context = NotificationActivity.this;
            Intent intent = new Intent(context, HomeActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            NotificationActivity.this.finish();

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {

        // Back starts HomeActivity with the reverse slide, left in and right out, and never calls
        // super, so finishing happens here.
        Context context = NotificationActivity.this;
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        NotificationActivity.this.finish();

    }
}
