/*
 * Handles a click on a dialog item by starting an outside activity from the HomeActivity it was
 * built with. Item 0 opens a web link and item 1 opens an e-mail chooser. Any other item index
 * does nothing.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.mbbsquestionbank.HomeActivity;

import util.ErrorReporter;

public final class HomeContactClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeContactClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    // Option 0 opens the WhatsApp chat, option 1 composes an e-mail.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeActivity activity = this.homeActivity;
        if (i != 0) {
            if (i == 1) {
                // ACTION_SENDTO with a bare "mailto:" URI limits handlers to e-mail apps. The
                // address, subject and body come from the extras, and createChooser lets the user
                // pick the app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@contact.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Query from MBBS Question Bank App");
                intent.putExtra(Intent.EXTRA_TEXT, "Query from MBBS Question Bank App");
                activity.startActivity(Intent.createChooser(intent, "Send Email"));
            }
        } else {
            // Only this branch catches: if the link cannot be started, the exception goes to
            // ErrorReporter instead of escaping the click.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://wa.me/message/PLACEHOLDER"));
                activity.startActivityWithTransition(intent);
            } catch (Exception e) {
                activity.getApplicationContext();
                ErrorReporter.report(e);
            }
        }
    }
}
