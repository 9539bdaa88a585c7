/*
 * When an upload task fails, hides the given progress bar, sets the status text, reports the
 * exception and shows a short toast with the exception's message.
 */
package app.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrevio.mbbsquestionbank.UploadPapersActivity;
import com.google.android.gms.tasks.OnFailureListener;

import util.ErrorReporter;

public final class UploadFailureListener implements OnFailureListener {
    public final UploadPapersActivity activity;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public UploadFailureListener(UploadPapersActivity uploadPapersActivity, ProgressBar progressBar, TextView textView) {
        this.activity = uploadPapersActivity;
        this.progressBar = progressBar;
        this.statusText = textView;
    }

    @Override
    public final void onFailure(Exception exc) {
        UploadPapersActivity activity = this.activity;
        this.progressBar.setVisibility(View.GONE);
        // setText with an int loads the string resource with that id; it does not print the
        // number.
        this.statusText.setText(2132017239);
        activity.getApplicationContext();
        ErrorReporter.report(exc);
        // A null message is appended as the text "null".
        Toast.makeText(activity, "File upload failed " + exc.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
