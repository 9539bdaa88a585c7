// Stand-in for Play Core's remote tasks: kind 2 binds the service and runs the wrapped request; the
// request completes its source with the store's answer for the package.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.play.core.appupdate.internal.UpdateService;

public class UpdateInfoTask implements Runnable {
    private final UpdateManagerImpl service;
    private final TaskCompletionSource<UpdateInfo> source;
    private final String packageName;
    private final UpdateInfoTask request;

    public UpdateInfoTask(UpdateManagerImpl service, TaskCompletionSource<UpdateInfo> source, String packageName, TaskCompletionSource<UpdateInfo> result) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
        this.request = null;
    }

    public UpdateInfoTask(UpdateService connection, TaskCompletionSource<UpdateInfo> source, TaskCompletionSource<UpdateInfo> result, UpdateInfoTask request, int kind) {
        this.service = null;
        this.source = source;
        this.packageName = null;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            source.trySetResult(service.requestUpdateInfo(packageName));
        }
    }
}
