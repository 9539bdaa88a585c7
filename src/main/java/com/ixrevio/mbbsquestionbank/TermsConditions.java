/*
 * Shows the bundled terms page from the app's assets in a WebView, with JavaScript off and zoom
 * enabled but the on-screen zoom buttons hidden. Back and both home menu items open HomeActivity
 * and finish this screen, and onResume logs the visit as "Terms".
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners2.CrashHandlingActivity;

import ui.ScreenSetup;

import util.ErrorReporter;

public class TermsConditions extends CrashHandlingActivity {

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(2130772020, 2130772023);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558443);
        ScreenSetup.init(this, false);

        try {
            WebView webView = findViewById(R.id.terms_condition_webview);
            // Setting a plain WebViewClient keeps link loads inside this WebView instead of
            // handing them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl("file:///android_asset/Terms_conditions.html");
            // Any failure while finding the view or applying these settings is reported through
            // ErrorReporter and does not stop onCreate.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689473, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Unlike the R.id.home branch, the up button does not return true here and falls
            // through to super.
            if (id == android.R.id.home) {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(2130772021, 2130772022);
                finish();
            } else if (id == R.id.home) {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(2130772021, 2130772022);
                finish();
                return true;
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ErrorReporter.logScreen(getApplicationContext(), "Terms");
    }
}
