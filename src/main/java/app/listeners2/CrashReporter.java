/*
 * Uncaught-exception handler with two behaviours chosen by mode. In mode 0 the target is a
 * CrashHandlingActivity. The handler records the throwable through the Crashlytics core's common
 * executor and waits for it. It then builds a text report from the stack trace and
 * android.os.Build fields, restarts HomeActivity in a fresh task with that report, and kills the
 * process. In any other mode the target is an ExceptionForwarder, and the throwable is handed to
 * its delegate.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.ixrevio.mbbsquestionbank.HomeActivity;

import crashcore.ExceptionLogTask;
import crashcore.ReportingCore;
import crashreports.CrashlyticsFacade;
import handlers.ExceptionForwarder;
import platform.AppComponents;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Selects the branch in uncaughtException: 0 means record, report and restart, and any other
     * value means forward.
     */
    public final int mode;
    /**
     * Must be a CrashHandlingActivity when mode is 0 and an ExceptionForwarder otherwise. A
     * mismatch throws ClassCastException from inside the handler.
     */
    public final Object target;

    public CrashReporter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        switch (mode){
            case 0: {
                Context context = (CrashHandlingActivity) target;
                // The stack trace is captured as text first, because it goes into the report that
                // is passed to HomeActivity.
                StringWriter stackTrace = new StringWriter();
                e.printStackTrace(new PrintWriter(stackTrace));

                AppComponents instance = AppComponents.getDefault();
                Class<CrashlyticsFacade> clazz = CrashlyticsFacade.class;

                CrashlyticsFacade crashlytics = (CrashlyticsFacade) instance.getComponent(clazz);

                // Without the component this branch throws at this point, so no record is queued,
                // no report is built and the process is not killed here.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                Map<String, String> emptyMap = Collections.emptyMap();
                ReportingCore controller = crashlytics.core;

                // Queued on the common executor; this thread waits for it (at most 4 s) so the
                // record is written before the process is killed below.
                try {
                    controller.executors.common.submit(
                            new ExceptionLogTask(controller, e, emptyMap, 0)).get(4, TimeUnit.SECONDS);
                } catch (Exception logFailure) {
                    Log.e("Error", "Crash record not written", logFailure);
                }

                // The report has three sections in this order: the cause with the full stack
                // trace, then brand, device, model, id and product, then the release and
                // incremental firmware values.
                StringBuilder errorReport = new StringBuilder();
                errorReport.append("************ CAUSE OF ERROR ************\n\n");
                errorReport.append(stackTrace.toString());
                errorReport.append("\n************ DEVICE INFORMATION ***********\n");
                errorReport.append("Brand: ");
                errorReport.append(Build.BRAND);
                errorReport.append("\n");
                errorReport.append("Device: ");
                errorReport.append(Build.DEVICE);
                errorReport.append("\n");
                errorReport.append("Model: ");
                errorReport.append(Build.MODEL);
                errorReport.append("\n");
                errorReport.append("Id: ");
                errorReport.append(Build.ID);
                errorReport.append("\n");
                errorReport.append("Product: ");
                errorReport.append(Build.PRODUCT);
                errorReport.append("\n");
                errorReport.append("\n************ FIRMWARE ************\n");
                errorReport.append("\nRelease: ");
                errorReport.append(Build.VERSION.RELEASE);
                errorReport.append("\n");
                errorReport.append("Incremental: ");
                errorReport.append(Build.VERSION.INCREMENTAL);
                errorReport.append("\n");
                Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                // HomeActivity receives the whole report as the "error" string extra.
                intent.putExtra("error", errorReport.toString());
                // A new task is needed to start an activity from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.getApplicationContext().startActivity(intent);
                Log.e("Error", errorReport.toString());
                // System.exit(10) runs only if the kill has not already ended the process.
                Process.killProcess(Process.myPid());
                System.exit(10);
                break;
            }
            default: {
                // Forwarding mode does nothing beyond calling delegate.handle, so whatever follows
                // depends on that delegate.
                ExceptionForwarder reporter = (ExceptionForwarder) target;

                reporter.delegate.handle(e);
            }
        }
    }
}
