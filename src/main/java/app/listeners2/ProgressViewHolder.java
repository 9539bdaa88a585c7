package app.listeners2;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Keeps a progress bar and its status text together.
 */
public final class ProgressViewHolder {
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ProgressViewHolder(ProgressBar progressBar, TextView statusText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
