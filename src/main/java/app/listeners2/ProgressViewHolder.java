/*
 * Upload listener for Firebase Storage that copies upload progress into a progress bar and its
 * status text, and on success hides the bar and shows a completion message.
 */
package app.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

/**
 * Keeps a progress bar and its status text together: the upload's progress and success listener.
 */
public final class ProgressViewHolder implements OnProgressListener<UploadTask.TaskSnapshot>, OnSuccessListener<UploadTask.TaskSnapshot> {
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ProgressViewHolder(ProgressBar progressBar, TextView statusText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        // The multiplication is done on long values before dividing, and Math.max keeps the
        // divisor at least 1, so a zero total cannot cause division by zero. For example, 2,500 of
        // 10,000 bytes gives 25.
        int percent = (int) (100 * snapshot.getBytesTransferred() / Math.max(1, snapshot.getTotalByteCount()));
        progressBar.setProgress(percent);
        statusText.setText("Uploading " + percent + "%");
    }

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot snapshot) {
        // Only success is handled here. A failed upload leaves the bar and text at their last
        // progress values.
        progressBar.setVisibility(View.GONE);
        statusText.setText("File uploaded successfully");
    }
}
