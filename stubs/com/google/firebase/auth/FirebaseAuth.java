// Stand-in for Firebase Auth (a sign-in service, not rebuilt): anonymous sign-in always succeeds with a
// generated uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

import account.AuthUser;
import authrecords.UserRecord;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** The signed-in user, or null. */
    public AuthUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Object> signInAnonymously() {
        currentUser = new UserRecord(UUID.randomUUID().toString().replace("-", ""));
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setResult(currentUser);
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
