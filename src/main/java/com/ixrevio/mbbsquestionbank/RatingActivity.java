/*
 * Shows the rating layout and records a screen view each time the screen becomes visible.
 */
package com.ixrevio.mbbsquestionbank;

import android.os.Bundle;

import util.ErrorReporter;

import androidx.appcompat.app.AppCompatActivity;

public class RatingActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating);
	}

    @Override
    public final void onResume()
    {
        super.onResume();
        // Logging here instead of in onCreate counts every return to this screen, not just its
        // creation.
        ErrorReporter.logScreen(getApplicationContext(), "Rating");
    }
}
