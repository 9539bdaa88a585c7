package com.ixrevio.mbbsquestionbank;

import android.os.Bundle;

import messenger.ErrorReporter;

import base.BaseActivity;

/**
 * Shows the rating layout and logs a "Rating" screen view on every resume.
 */
public class RatingActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating);
	}

    @Override
    public final void onResume()
    {
        super.onResume();
        ErrorReporter.logScreenView(getApplicationContext(), "Rating");
    }
}
