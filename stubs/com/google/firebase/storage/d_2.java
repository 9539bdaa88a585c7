// Stand-in for Firebase Storage's FileDownloadTask: copies an object of the bucket to a local file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.nio.file.Files;

public class d_2 extends StorageTask<Object> {
    private final StorageReference reference;
    private final Uri destination;
    private boolean queued;
    /** The success listeners. */
    public final Queue b = new Queue(true);
    /** The failure listeners. */
    public final Queue c = new Queue(false);

    public d_2(StorageReference reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    /** Moves to the given state (2 = queued); false when already there. */
    public boolean j(int state) {
        if (queued) {
            return false;
        }
        queued = true;
        return true;
    }

    /** Runs the download. */
    public void l() {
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

    /** A listener queue; a(activity, executor, listener) adds a listener. */
    public final class Queue {
        private final boolean success;

        Queue(boolean success) {
            this.success = success;
        }

        public void a(Object activity, Object executor, Object listener) {
            if (success) {
                addOnSuccessListener((OnSuccessListener<Object>) listener);
            } else {
                addOnFailureListener((OnFailureListener) listener);
            }
        }
    }
}
