// Stand-in for Firebase Storage (a server): every bucket is served from the local folder named by the
// system property storage.dir (stubs/storage when unset).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    /** The app's default bucket, as its Firebase configuration would name it. */
    static final String DEFAULT_BUCKET = "mbbsquestionbank.appspot.com";
    public final String bucketName;

    private FirebaseStorage(String bucket) {
        bucketName = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(DEFAULT_BUCKET);
    }

    public static FirebaseStorage getInstance(String gsUrl) {
        return new FirebaseStorage(Uri.parse(gsUrl).getAuthority());
    }

    public StorageReference getReferenceFromUrl(String gsUrl) {
        return getReference(Uri.parse(gsUrl));
    }

    /** The reference of a gs:// address. */
    public StorageReference getReference(Uri uri) {
        return new FirebaseStorage(uri.getAuthority()).getReference(uri.getPath() == null ? "" : uri.getPath());
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path.replaceAll("^/+|/+$", ""));
    }

    File folder() {
        return new File(System.getProperty("storage.dir", "stubs/storage"));
    }
}
