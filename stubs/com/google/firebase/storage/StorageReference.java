// Stand-in for Firebase Storage's StorageReference: a path in the bucket folder.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return storage.getReference(path + "/" + childPath);
    }

    File file() {
        return new File(storage.folder(), path);
    }

    /** Reads the object's bytes, failing when it is missing or larger than maxBytes. */
    byte[] read(long maxBytes) throws Exception {
        File file = file();
        if (!file.isFile()) {
            throw new StorageException("Object does not exist at location.");
        }
        if (file.length() > maxBytes) {
            throw new StorageException("The maximum allowed buffer size was exceeded.");
        }
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Reads a local file and completes the task before returning; Firebase's getBytes downloads in
     * the background.
     */
    public Task<byte[]> getBytes(long maxBytes) {
        StorageTask<byte[]> task = new StorageTask<>();
        try {
            task.finish(read(maxBytes), null);
        } catch (Exception e) {
            task.finish(null, e);
        }
        return task;
    }

    /** Writes the picked file into the bucket. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this);
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            byte[] bytes = in.readAllBytes();
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), bytes);
            task.done(bytes.length, null);
        } catch (Exception e) {
            task.done(0, e);
        }
        return task;
    }
}
