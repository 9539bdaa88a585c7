// Stand-in for Firebase Storage's StorageTask: a task the storage completes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class StorageTask<T> extends Task<T> {
    @Override
    protected boolean finish(T value, Exception error) {
        return super.finish(value, error);
    }
}
