/*
 * Zero-argument supplier whose kind selects one of five actions on owner and argument. Kind 0
 * unregisters a network callback. Kind 1 returns a File for a DataStore preferences name. Kind 2
 * removes a listener and stops the tracker once none remain. Kind 3 cancels work by UUID in a
 * database transaction and then reschedules. Any other kind releases a registry entry. Only kind 1
 * returns a real value, and the others return NoResult.INSTANCE.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import controllers.TrackerController;
import controllers.TrackerListener;
import datastore.StoreKey;
import app.functions.Supplier;
import registry.Entry;
import registry.Registry;
import results.NoResult;
import runtime.Checks;
import runtime.LambdaBase;
import trackers.StateTracker;
import work.WorkLogger;
import workimpl.Scheduling;
import workimpl.WorkRuntime;
import workops.WorkCancellation;

import java.io.File;
import java.util.UUID;

public final class TrackerCallback extends LambdaBase implements Supplier {
    public final int kind;
    public final Object argument;
    public final Object owner;

    /**
     * The types of owner and argument must match what kind expects, or invoke throws
     * ClassCastException.
     */
    public TrackerCallback(int kind, Object owner, Object argument){
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Fixes kind at 4 for the registry-release branch. The delayed flag is not stored.
     */
    public TrackerCallback(Registry owner, Entry runnable, boolean delayed){
        super(0);
        this.kind = 4;
        this.owner = owner;
        this.argument = runnable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WorkLogger.get().log(WorkConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                ((NetworkConstraintTracker)this.owner).connectivityManager.unregisterNetworkCallback((NetworkStateCallback)this.argument);
                return NoResult.INSTANCE;
            case 1:
                StoreKey storeKey = (StoreKey)this.argument;
                Context context = (Context)this.owner;
                Checks.checkValueNotNull(context, "applicationContext");
                String name = storeKey.name;
                Checks.checkParameterNotNull(name, "name");
                // The file name is built from ".preferences_pb" and the store name, and the result
                // is placed under the application's files directory.
                String fileName = Checks.concat(".preferences_pb", name);
                Checks.checkParameterNotNull(fileName, "fileName");
                return new File(
                        context.getApplicationContext().getFilesDir(),
                        Checks.concat(fileName, "datastore/")
                );
            case 2:
                TrackerController controller = (TrackerController)this.owner;
                TrackerListener listener = (TrackerListener)this.argument;
                StateTracker tracker = controller.tracker;
                // Calling getClass only makes a null tracker fail here with NullPointerException.
                tracker.getClass();
                synchronized (tracker.lock){
                    // Removal and the empty check happen together under tracker.lock. stopTracking
                    // therefore runs only when this call removed the last listener, and removing
                    // an absent listener does nothing.
                    if(tracker.listeners.remove(listener) && tracker.listeners.isEmpty()){
                        tracker.stopTracking();
                    }

                    return NoResult.INSTANCE;
                }
            case 3:
                WorkRuntime workManager = (WorkRuntime)this.owner;
                WorkDatabase workDatabase = workManager.workDatabase;
                Checks.checkValueNotNull(workDatabase, "workManagerImpl.workDatabase");
                UUID uuid = (UUID)this.argument;
                // The cancellation is committed only if cancelWork returns normally. If it throws,
                // endTransaction runs without the success mark and the work is rolled back.
                workDatabase.beginTransaction();
                try {
                    String string = uuid.toString();
                    Checks.checkValueNotNull(string, "id.toString()");
                    WorkCancellation.cancelWork(workManager, string);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }

                // Rescheduling happens only after the transaction has ended, and it is skipped
                // entirely if cancelWork threw.
                Scheduling.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);

                return NoResult.INSTANCE;
            default:
                Entry entry = (Entry) this.argument;
                ((Registry)this.owner).release(entry);
                return NoResult.INSTANCE;
        }
    }
}
