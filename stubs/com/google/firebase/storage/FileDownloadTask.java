// Stand-in for Firebase Storage's FileDownloadTask: copies an object of the bucket to a local file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.nio.file.Files;

public class FileDownloadTask extends StorageTask<Object> {
    private final StorageReference reference;
    private final Uri destination;
    private boolean queued;
    public final ListenerManager successManager = new ListenerManager(true);
    public final ListenerManager failureManager = new ListenerManager(false);

    public FileDownloadTask(StorageReference reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    /** Moves to the given state (2 = queued); false when already there. */
    public boolean tryChangeState(int state) {
        // The requested state is ignored, so only the first call succeeds, unlike Firebase
        // Storage, which checks the transition.
        if (queued) {
            return false;
        }
        queued = true;
        return true;
    }

    /** Runs the download. */
    public void schedule() {
        // The copy runs on the calling thread and ends before returning, unlike Firebase Storage,
        // which downloads in the background.
        try {
            byte[] bytes = reference.read(Long.MAX_VALUE);
            File file = new File(destination.getPath());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            finish(bytes.length, null);
        } catch (Exception e) {
            finish(null, e);
        }
    }

    /** The success or the failure listeners. */
    public final class ListenerManager {
        private final boolean success;

        ListenerManager(boolean success) {
            this.success = success;
        }

        /**
         * Activity and executor are ignored, unlike Firebase Storage.
         */
        public void addListener(Object activity, Object executor, Object listener) {
            if (success) {
                addOnSuccessListener((OnSuccessListener<Object>) listener);
            } else {
                addOnFailureListener((OnFailureListener) listener);
            }
        }
    }
}
