/*
 * Handles the file picker's result for UploadPapersActivity. A cancelled pick or a missing URI
 * returns without touching the screen; otherwise it shows the progress bar and status text and
 * starts a Firebase Storage putFile of the picked URI. One ProgressViewHolder receives both the
 * progress and the success events, and an UploadFailureListener receives failure, each given the
 * same bar and status view.
 */
package callbacks;

import android.app.Activity;
import android.app.Instrumentation;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.storage.FirebaseStorage;
import com.ixrevio.mbbsquestionbank.R;
import com.ixrevio.mbbsquestionbank.UploadPapersActivity;

import app.listeners2.ProgressViewHolder;
import app.listeners2.UploadFailureListener;

/** The upload picker's result (kind 22, the only one): the picked file is put into the bucket's uploads folder. */
public final class ResultHandler implements ActivityResultCallback<Instrumentation.ActivityResult> {
    public final UploadPapersActivity activity;

    public ResultHandler(UploadPapersActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Instrumentation.ActivityResult result) {
        // The result intent can be null, as on a cancelled pick, so the URI is read only when one
        // came back.
        Uri uri = result.getResultData() == null ? null : result.getResultData().getData();
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        ProgressBar progressBar = activity.findViewById(R.id.uploadProgress);
        TextView statusText = activity.findViewById(R.id.uploadStatus);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("Uploading...");
        ProgressViewHolder progress = new ProgressViewHolder(progressBar, statusText);
        // The object path is uploads/sessionId/millis_lastSegment, e.g. session s1 at millis 1234
        // picking .../doc.pdf gives uploads/s1/1234_doc.pdf; the millis prefix gives repeated
        // uploads of one file different names unless they start in the same millisecond.
        FirebaseStorage.getInstance(activity.getString(R.string.storage_url))
                .getReference("uploads/" + activity.sessionId + "/" + System.currentTimeMillis() + "_" + uri.getLastPathSegment())
                .putFile(uri).addOnProgressListener(progress).addOnSuccessListener(progress)
                .addOnFailureListener(new UploadFailureListener(activity, progressBar, statusText));
    }
}
