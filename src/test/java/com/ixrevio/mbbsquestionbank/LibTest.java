/*
 * Robolectric tests for bundled library pieces. A network constraint tracker turns
 * ConnectivityManager callbacks into MET and NotMet states, and ConstraintsTracking forwards those
 * states to a listener. TrackerCallback dispatches on a kind number, a mapper returns simple class
 * names, and a Parcelable messenger survives a parcel round trip. Collection runs through a
 * Dispatcher that posts to the main looper, so tests call idle() after subscribing or feeding
 * callbacks before reading collected states. Registration is checked through the shadow
 * ConnectivityManager's callback set.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import androidx.work.impl.WorkDatabase;
import constraints.ConstraintsState;
import constraints.NetworkConstraintTracker;
import constraints.SimpleNameMapper;
import constraints.TrackerCallback;
import constraints.WorkConstraints;
import controllers.TrackerController;
import controllers.TrackerListener;
import coroutines.Coroutines;
import coroutines.Dispatcher;
import coroutines.JobHandle;
import datastore.StoreKey;
import messenger.MessengerInterface;
import messenger.ParcelableMessenger;
import model.WorkSpecEntry;
import registry.Entry;
import trackers.StateTracker;
import tracking.ConstraintsTracking;
import work.ConstraintSet;
import workimpl.Scheduler;
import workimpl.WorkRuntime;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class LibTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    private final NetworkConstraintTracker tracker = new NetworkConstraintTracker(cm);
    /**
     * Every task is posted to a main-looper Handler, so nothing collected runs until the looper is
     * idled.
     */
    private final Dispatcher main = new Dispatcher(new Handler(Looper.getMainLooper())::post);
    /**
     * spec carries a request with the internet capability, so the tracker matches it. noNetwork
     * has a null request.
     */
    private final WorkSpecEntry spec = new WorkSpecEntry(new ConstraintSet(
            new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()));
    private final WorkSpecEntry noNetwork = new WorkSpecEntry(new ConstraintSet(null));
    /**
     * The state the tracker is expected to emit on network loss or timeout, compared with emitted
     * states by equals.
     */
    private final ConstraintsState notMet = new ConstraintsState.NotMet(7);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Set<NetworkCallback> callbacks() {
        return shadowOf(cm).getNetworkCallbacks();
    }

    /**
     * Asserting exactly one registration also shows the tracker did not register twice for one
     * collection.
     */
    private NetworkCallback onlyCallback() {
        assertEquals(1, callbacks().size());
        return callbacks().iterator().next();
    }

    /**
     * Subscribing only posts the work. idle() runs it, and that is when the tracker registers its
     * network callback.
     */
    private JobHandle collect(WorkSpecEntry s, List<Object> into) {
        JobHandle job = tracker.trackConstraints(s.constraints).collect(Coroutines.scopeOf(main), into::add);
        idle();
        return job;
    }

    /**
     * The tracker matches only specs with a network request. isCurrentlyConstrained returns false
     * for a spec without one and throws for a spec with one. During collection, a capability
     * change emits MET and a loss emits notMet, and cancelling the job unregisters the callback.
     */
    @Test
    public void networkTrackerEmitsStatesAndUnregistersOnCancel() {
        assertTrue(tracker.matchesNetworkRequest(spec));
        assertFalse(tracker.isCurrentlyConstrained(noNetwork));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> tracker.isCurrentlyConstrained(spec));
        assertTrue(e.getMessage().startsWith("isCurrentlyConstrained() must never be called"));
        // The returned stream is lazy: creating it without collecting registers nothing.
        tracker.trackConstraints(spec.constraints);
        assertTrue(callbacks().isEmpty());

        List<Object> states = new ArrayList<>();
        JobHandle job = collect(spec, states);
        NetworkCallback cb = onlyCallback();
        cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
        cb.onLost(ShadowNetwork.newInstance(1));
        idle();
        assertEquals(Arrays.asList(ConstraintsState.MET, notMet), states);
        job.cancel();
        assertTrue(callbacks().isEmpty());
    }

    /**
     * With no network callback at all, the tracker emits notMet once its wait expires and logs the
     * 1000 ms timeout. The test sleeps 1.3 s, past that wait, before idling.
     */
    @Test
    public void notMetAfterOneSecondWithoutCallbackAndEmptyWithoutRequest() throws Exception {
        List<Object> states = new ArrayList<>();
        collect(spec, states);
        Thread.sleep(1300);
        idle();
        assertEquals(Collections.singletonList(notMet), states);
        assertTrue(ShadowLog.getLogsForTag(WorkConstraints.TAG).stream()
                .anyMatch(l -> l.msg.endsWith("sending `ConstraintsNotMet` after 1000 ms")));

        // A spec with no network request gives a stream that finishes at once, leaving the job
        // inactive and nothing emitted.
        List<Object> none = new ArrayList<>();
        JobHandle job = collect(noNetwork, none);
        assertFalse(job.isActive());
        assertTrue(none.isEmpty());
        // The first collection was never cancelled, so its registration is still the only one.
        assertEquals(1, callbacks().size());
    }

    /**
     * trackWorkSpec collects every tracker in the ConstraintsTracking and passes each state,
     * together with the same spec instance, to the listener. Cancelling the job unregisters the
     * callback, so later events reach nobody. A null listener fails at once with a
     * NullPointerException.
     */
    @Test
    public void trackWorkSpecReachesListenerUntilCancelled() {
        ConstraintsTracking tracking = new ConstraintsTracking(Collections.singletonList(tracker));
        List<ConstraintsState> got = new ArrayList<>();
        JobHandle job = WorkConstraints.trackWorkSpec(tracking, spec, main, (s, state) -> {
            assertSame(spec, s);
            got.add(state);
        });
        idle();
        NetworkCallback cb = onlyCallback();
        cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
        // The second identical capability event adds nothing to got, so a state equal to the
        // previous one is passed on only once.
        cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
        cb.onLost(ShadowNetwork.newInstance(1));
        idle();
        assertEquals(Arrays.asList(ConstraintsState.MET, notMet), got);

        job.cancel();
        assertTrue(callbacks().isEmpty());
        cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
        idle();
        assertEquals(2, got.size());
        assertThrows(NullPointerException.class, () -> WorkConstraints.trackWorkSpec(tracking, spec, main, null));
    }

    /**
     * The int selects the action. 0 unregisters the given callback from the tracker, 1 resolves a
     * datastore file under filesDir, 2 removes a listener from the controller's StateTracker, and
     * 3 cancels work by id. The constructor taking a consumer, an entry and a boolean hands the
     * entry to the consumer.
     */
    @Test
    public void trackerCallbackKinds() {
        collect(spec, new ArrayList<>());
        new TrackerCallback(0, tracker, onlyCallback()).invoke();
        assertTrue(callbacks().isEmpty());

        assertEquals(new File(app.getFilesDir(), "datastore/settings.preferences_pb"),
                new TrackerCallback(1, app, new StoreKey("settings")).invoke());

        int[] stops = {0};
        StateTracker state = new StateTracker() {
            @Override
            public void stopTracking() {
                stops[0]++;
            }
        };
        TrackerListener a = new TrackerListener() {}, b = new TrackerListener() {};
        state.listeners.addAll(Arrays.asList(a, b));
        TrackerController controller = new TrackerController(state);
        // Removing an unknown listener leaves two and removing a leaves one. Only removing b
        // empties the list, which calls stopTracking exactly once.
        new TrackerCallback(2, controller, new TrackerListener() {}).invoke();
        new TrackerCallback(2, controller, a).invoke();
        assertEquals(0, stops[0]);
        new TrackerCallback(2, controller, b).invoke();
        assertEquals(1, stops[0]);

        UUID id = UUID.randomUUID(), bad = UUID.randomUUID();
        List<String> calls = new ArrayList<>();
        WorkDatabase db = new WorkDatabase();
        db.states.put(id.toString(), "ENQUEUED");
        db.states.put(bad.toString(), "ENQUEUED");
        // Records every call and throws only when asked to cancel bad, to check how the cancel
        // path treats a failing scheduler.
        Scheduler scheduler = new Scheduler() {
            @Override
            public void schedule(List<String> ids) {
                calls.add("schedule " + ids);
            }

            @Override
            public void cancel(String workSpecId) {
                calls.add("cancel " + workSpecId);
                if (workSpecId.equals(bad.toString())) throw new IllegalStateException("scheduler");
            }
        };
        WorkRuntime wm = new WorkRuntime(db, null, Collections.singletonList(scheduler));
        // The record shows the cancel for id first, then a schedule call listing bad, which is
        // still enqueued.
        new TrackerCallback(3, wm, id).invoke();
        assertEquals("CANCELLED", db.states.get(id.toString()));
        assertEquals(Arrays.asList("cancel " + id, "schedule [" + bad + "]"), calls);
        // A scheduler failure propagates out of invoke and leaves bad ENQUEUED. Only that single
        // cancel call is added, bringing the count to three.
        assertThrows(IllegalStateException.class, () -> new TrackerCallback(3, wm, bad).invoke());
        assertEquals("ENQUEUED", db.states.get(bad.toString()));
        assertEquals(3, calls.size());

        List<Entry> released = new ArrayList<>();
        Entry entry = new Entry() {};
        new TrackerCallback(released::add, entry, true).invoke();
        assertEquals(Collections.singletonList(entry), released);
    }

    /**
     * The mapper returns the simple class name. A non-tracker argument fails the cast, and null
     * fails a parameter check whose message ends in "parameter it".
     */
    @Test
    public void simpleNameMapper() {
        assertEquals("NetworkConstraintTracker", SimpleNameMapper.instance.invoke(tracker));
        assertThrows(ClassCastException.class, () -> SimpleNameMapper.instance.invoke("x"));
        NullPointerException e = assertThrows(NullPointerException.class, () -> SimpleNameMapper.instance.invoke(null));
        assertTrue(e.getMessage().endsWith("parameter it"));
    }

    /**
     * The stub is created on the first write and reused on the next. A copy read back from the
     * parcel sends through to the original messenger's onMessageReceived, with type and bundle
     * intact.
     */
    @Test
    public void parcelableMessengerRoundTrip() throws Exception {
        List<Object> got = new ArrayList<>();
        ParcelableMessenger messenger = new ParcelableMessenger() {
            @Override
            public void onMessageReceived(int type, Bundle bundle) {
                got.add(type);
                got.add(bundle.getString("k"));
            }
        };
        Parcel parcel = Parcel.obtain();
        messenger.writeToParcel(parcel, 0);
        MessengerInterface stub = messenger.stub;
        messenger.writeToParcel(parcel, 0);
        assertSame(stub, messenger.stub);
        // Rewound so the copy is read from the first entry written to the parcel.
        parcel.setDataPosition(0);
        ParcelableMessenger copy = ParcelableMessenger.CREATOR.createFromParcel(parcel);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        copy.stub.send(5, bundle);
        assertEquals(Arrays.asList(5, "v"), got);
    }
}
