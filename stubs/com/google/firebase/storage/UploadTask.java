// Stand-in for Firebase Storage's UploadTask: reports progress and the end of an upload.
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.List;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private TaskSnapshot last;
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    void done(long bytes, Exception error) {
        last = new TaskSnapshot(bytes);
        for (OnProgressListener<TaskSnapshot> listener : progressListeners) {
            listener.onProgress(last);
        }
        finish(error == null ? last : null, error);
    }

    public UploadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        if (last != null) {
            listener.onProgress(last);
        }
        return this;
    }

    public class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        /**
         * Equals the transferred count here; Firebase reports the whole upload's size, which
         * exceeds it mid-upload.
         */
        public long getTotalByteCount() {
            return bytes;
        }

    }
}
