package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners2.CrashHandlingActivity;

import util.ErrorReporter;

import ui.ScreenSetup;

/**
 * Shows the bundled privacy policy page in a WebView. Up, the home action and Back all replace
 * this screen with HomeActivity.
 */
public class PrivacyActivity extends CrashHandlingActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set the content view to the privacy content xml.
		setContentView(R.layout.privacy_content);



		// Setup failures are logged and swallowed, so the screen stays open with whatever was set
		// up before the failure.
		try {

			// Styling the screen.
			ScreenSetup.init(this, false);

			// Get the WebView and open pages inside it.
			WebView myWebView = (WebView) findViewById(R.id.webView1);
			// Setting a WebViewClient keeps link navigation inside this WebView instead of handing
			// it to a browser.
			myWebView.setWebViewClient(new WebViewClient());

			// Set the URL of the WebView to the Privacy Policy HTML file.
			myWebView.loadUrl("file:///android_asset/Privacy_Policy.html");

			// Disable JavaScript and allow zooming without the on-screen zoom buttons
			WebSettings w = myWebView.getSettings();
			w.setJavaScriptEnabled(false);

			w.setBuiltInZoomControls(true);
			w.setDisplayZoomControls(false);

		} catch (Exception e) {
			getApplicationContext();
			ErrorReporter.report(e);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.privacy, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.

		int id = item.getItemId();
		try {

			// Only the home action returns true, so Up also falls through to the superclass
			// handler after finishing.
			if (id == android.R.id.home) {
				Intent i = new Intent(this, HomeActivity.class);
				startActivity(i);
				overridePendingTransition(2130772021, 2130772022);
				finish();
			} else if (id == R.id.action_home) {
				Intent i = new Intent(this, HomeActivity.class);
				startActivity(i);
				overridePendingTransition(2130772021, 2130772022);
				finish();
				return true;
			}

		} catch (Exception e) {
			getApplicationContext();
			ErrorReporter.report(e);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Log the Privacy screen view.
		ErrorReporter.logScreen(getApplicationContext(), "Privacy");
	}

	@Override
	public final void onBackPressed() {

		// Super is not called. Back always starts HomeActivity, sliding in from the left.
		try {

			Intent i = new Intent(this, HomeActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			finish();

		} catch (Exception e) {
			getApplicationContext();
			ErrorReporter.report(e);
		}
	}

}
