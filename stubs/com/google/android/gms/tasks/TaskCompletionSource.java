// Stand-in for Play services Tasks' TaskCompletionSource: completes its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    /**
     * A second completion is ignored here, while Play services throws.
     */
    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }

    public boolean trySetResult(T result) {
        return task.finish(result, null);
    }
}
