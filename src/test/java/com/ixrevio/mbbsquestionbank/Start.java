/*
 * Runs the app's launch path on the sample bucket in stubs/storage: MainActivity is set up and
 * printed, then HomeActivity is started with the intent MainActivity launched and printed as well.
 * print() walks the window's views depth first and writes each visible TextView's text.
 */
package com.ixrevio.mbbsquestionbank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start (mvn -o test -Dtest=Start): MainActivity on the sample bucket, on to Home, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        System.setProperty("storage.dir", new File("stubs/storage").getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main);
        // This is the intent MainActivity started, so Home receives its extras.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        show(Robolectric.buildActivity(HomeActivity.class, next).setup().get());
    }

    private static void show(android.app.Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view returns before its children, so no text from a hidden subtree is printed;
        // buttons, being TextViews, print their labels.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
