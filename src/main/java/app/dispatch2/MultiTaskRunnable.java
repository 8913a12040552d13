/*
 * Runnable that carries up to four captured values and runs one of six jobs, chosen by a kind
 * fixed by the constructor overload. Kinds 0, 2, 4 and 5 only forward their values to methods
 * elsewhere. Kind 1 sets up a KeyedSession from stored values, once, until setup succeeds. Kind 3
 * looks up a transport backend, prepares the event, hands a StoreEventAction to the scheduler's
 * guard, and reports the outcome to a callback.
 */
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import app.actions.StoreEventAction;
import app.backend.Backend;
import app.caching.CachingSource;
import app.caching.Source;
import app.callbacks.ScheduleCallback;
import app.httpclient.HttpCall;
import app.media.MediaEventData;
import app.network.LazyCallFactory;
import app.scheduling.EventScheduler;
import app.state.DefaultClients;
import app.state.EnvironmentInfo;
import app.state.KeyValueStore;
import app.state.KeyedSession;
import app.state.StoreCallback;
import app.transport.TransportEvent;
import app.transport.TransportTarget;

import bo.app.e0_2;
import bo.app.t_2$b;

import com.amplitude.api.CursorWindowAllocationException;
import com.appboy.Appboy;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import sdk.pendo.io.o6.k0_2;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiTaskRunnable(t_2$b owner, Intent second, e0_2 third, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 0;
        this.first = owner;
        this.second = second;
        this.third = third;
        this.fourth = pendingResult;
    }

    /**
     * first and fourth are both KeyedSession. first is the session being set up; fourth receives
     * the user id, is captured by the store callback, and has its key cleared on failure.
     */
    public MultiTaskRunnable(KeyedSession first, HttpCall.Factory callFactory, String userId, KeyedSession session) {
        this.kind = 1;
        this.first = first;
        this.second = callFactory;
        this.third = userId;
        this.fourth = session;
    }

    public MultiTaskRunnable(Appboy owner, String eventType, String category, String action) {
        this.kind = 2;
        this.first = owner;
        this.second = eventType;
        this.third = category;
        this.fourth = action;
    }

    public MultiTaskRunnable(EventScheduler owner, TransportTarget target, ScheduleCallback callback, TransportEvent event) {
        this.kind = 3;
        this.first = owner;
        this.second = target;
        this.third = callback;
        this.fourth = event;
    }

    public MultiTaskRunnable(com.google.android.exoplayer2.source.j_2.a_2 owner, com.google.android.exoplayer2.source.j_2 source,
            com.google.android.exoplayer2.source.i_2.a_2 mediaPeriodId, MediaEventData eventData) {
        this.kind = 4;
        this.first = owner;
        this.second = source;
        this.third = mediaPeriodId;
        this.fourth = eventData;
    }

    public MultiTaskRunnable(List items, Bitmap bitmap, AtomicReference reference, CountDownLatch latch) {
        this.kind = 5;
        this.first = items;
        this.second = bitmap;
        this.third = reference;
        this.fourth = latch;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                t_2$b.a((t_2$b)first, (Intent)second, (e0_2)third, (BroadcastReceiver.PendingResult)fourth);
                break;
            }
            case 1: {
                final KeyedSession session = (KeyedSession)first;
                final HttpCall.Factory callFactory = (HttpCall.Factory)second;
                final String userId = (String)third;
                final KeyedSession keySession = (KeyedSession)fourth;
                // initialized is set only as the last step of the try block. After a failed setup,
                // a later kind-1 run starts over from the beginning.
                if (!session.initialized) {
                    try {
                        if (callFactory == null) {
                            // no factory given: wrap the default client source so it is created once, on first use
                            Source clientSource = DefaultClients.clientSource;
                            // A source that is already a CachingSource is used as it is, so it
                            // never gets wrapped twice.
                            Source cachedSource = !(clientSource instanceof CachingSource) ? new CachingSource<>(clientSource) : clientSource;
                            session.callFactory = new LazyCallFactory(cachedSource);
                        } else {
                            session.callFactory = callFactory;
                        }
                        session.environment = new EnvironmentInfo(session.context, session.settings);
                        session.identifier = session.resolveIdentifier();
                        session.environment.load();
                        // A user id passed in takes precedence and is persisted under user_id.
                        // Without one, the id previously stored under user_id in the store table
                        // is read back instead.
                        if (userId != null) {
                            keySession.userId = userId;
                            session.store.putString("user_id", userId);
                        } else {
                            KeyValueStore userStore = session.store;
                            String storedUserId;
                            // The read happens under the store's monitor, so it cannot interleave
                            // with other code synchronized on the same store.
                            synchronized (userStore) {
                                storedUserId = (String)userStore.getValue("store", "user_id");
                            }
                            keySession.userId = storedUserId;
                        }
                        KeyValueStore optOutStore = session.store;
                        Long optOut;
                        synchronized (optOutStore) {
                            optOut = (Long)optOutStore.getValue("long_store", "opt_out");
                        }
                        // Only a stored 1 turns opt-out on. A missing entry (null), 0 or any other
                        // number leaves it false.
                        session.optOut = optOut != null && optOut.longValue() == 1L;
                        session.previousSessionId = session.readLong("previous_session_id", -1L);
                        // The fallback is -1, so sessionId is replaced only when a value of 0 or
                        // more was stored. For example, a stored 42 sets sessionId to 42, while
                        // nothing stored keeps the current sessionId.
                        if (session.previousSessionId >= 0L) {
                            session.sessionId = session.previousSessionId;
                        }
                        // The second argument is the fallback handed to readLong: 0 for
                        // sequence_number and -1 for the three values below.
                        session.sequenceNumber = session.readLong("sequence_number", 0L);
                        session.lastEventId = session.readLong("last_event_id", -1L);
                        session.lastIdentifyId = session.readLong("last_identify_id", -1L);
                        session.lastEventTime = session.readLong("last_event_time", -1L);
                        // The store callback is attached, and the session marked initialized, only
                        // after every value above has been loaded.
                        session.store.callback = new StoreCallback(session, keySession);
                        session.initialized = true;
                    } catch (CursorWindowAllocationException e) {
                        Log.e("w5.f", String.format("Failed to initialize Amplitude SDK due to: %s", e.getMessage()));
                        keySession.key = null;
                    }
                }
                break;
            }
            case 2: {
                Appboy.u((Appboy)first, (String)second, (String)third, (String)fourth);
                break;
            }
            case 3: {
                EventScheduler scheduler = (EventScheduler)first;
                TransportTarget target = (TransportTarget)second;
                ScheduleCallback callback = (ScheduleCallback)third;
                TransportEvent event = (TransportEvent)fourth;
                try {
                    // The target's backend name selects the backend from the scheduler's backends
                    // map.
                    Backend backend = scheduler.backends.get(target.getBackendName());
                    // An unknown backend does not throw. It is logged and reported to the callback
                    // as an IllegalArgumentException carrying the same message.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", target.getBackendName());
                        EventScheduler.LOGGER.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        TransportEvent prepared = backend.prepare(event);
                        // Storing happens in StoreEventAction, run through the scheduler's guard.
                        // The callback receives null after guard.execute returns, and only the
                        // prepared event, not the original, is stored.
                        scheduler.guard.execute(new StoreEventAction(scheduler, target, prepared));
                        callback.onScheduled(null);
                    }
                } catch (Exception e) {
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                }
                break;
            }
            case 4: {
                final com.google.android.exoplayer2.source.j_2.a_2 prepareInternal = (com.google.android.exoplayer2.source.j_2.a_2)first;
                com.google.android.exoplayer2.source.j_2 source = (com.google.android.exoplayer2.source.j_2)second;
                com.google.android.exoplayer2.source.i_2.a_2 mediaPeriodId = (com.google.android.exoplayer2.source.i_2.a_2)third;
                MediaEventData eventData = (MediaEventData)fourth;
                // The field a of the captured owner is passed to J together with the period id and
                // the event data.
                source.J(prepareInternal.a, mediaPeriodId, eventData);
                break;
            }
            case 5: {
                k0_2.b((List)first, (Bitmap)second, (AtomicReference)third, (CountDownLatch)fourth);
                break;
            }
        }
    }
}
