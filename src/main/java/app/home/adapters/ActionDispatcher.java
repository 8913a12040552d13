package app.home.adapters;

/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
import android.animation.Animator;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.pridevex.android.presentation.home.model.HomeEditorialData;
import com.google.android.exoplayer2.x_2;

import analytics.PlaybackCollector;
import analytics.PlaybackListener;
import app.dispatch.CallbackDispatcher;
import app.premium.CapturedTask;
import callbacks.Trigger;
import critical.CriticalRunner;
import eventstore.EventDatabase;
import eventstore.SimpleStoredEvent;
import eventstore.StoredEvent;
import format.PayloadFormat;
import listeners.FlagBits;
import listeners.ListenerRegistry;
import media.EventFormat;
import provider.ProviderHolder;
import provider.ProviderValue;
import scheduling.ExecutorOwner;
import supply.SingleProvider;
import sync.SyncGuard;
import tracks.TrackDetails;
import transport.EventDestination;
import transport.EventRecord;
import upload.EventUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

import sdk.pendo.io.actions.VisualAnimationManager;
import sdk.pendo.io.actions.VisualInsertBase;
import sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.pendo.io.models.StepModel;
import sdk.pendo.io.o6.v_2;
import sdk.pendo.io.views.listener.FloatingListenerButton;
*/
import androidx.palette.graphics.Palette;
import com.pridevex.android.presentation.home.model.HomeEditorialData;

// Stands in for many small callbacks; kind tells which pair of captured values it holds and which branch runs.
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
public final class ActionDispatcher implements CriticalRunner.Block, SyncGuard.GuardedWork,
        EventDatabase.DatabaseFunction, ListenerRegistry.IterationDone, ListenerRegistry.Event,
        ProviderHolder.ProviderCallback, Trigger, sdk.pendo.io.b5.c_2.c_3, sdk.pendo.io.d3.e_2,
        sdk.pendo.io.d3.a_2, sdk.pendo.io.r5.a_2.a_3 {
*/
public final class ActionDispatcher implements Palette.PaletteAsyncListener {
    /**
     * Fixed by the constructor: 1 and 2 uploader work, 3 database read, 4 batch delivery, 5 to 8
     * playback callbacks, 9 paired providers, 11 and 12 animations, 13, 14 and 16 accept, 15 run,
     * 17 a(). Each method casts first and second to the types of the kinds it serves; called on
     * another kind, it throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    public ActionDispatcher(PlaybackCollector collector, x_2 player) {
        this.kind = 4;
        this.first = collector;
        this.second = player;
    }

    public ActionDispatcher(PlaybackListener.EventStamp stamp, x_2.b_2 commands) {
        this.kind = 7;
        this.first = stamp;
        this.second = commands;
    }

    public ActionDispatcher(PlaybackListener.EventStamp stamp, com.google.android.exoplayer2.s_2 metadata) {
        this.kind = 6;
        this.first = stamp;
        this.second = metadata;
    }

    public ActionDispatcher(PlaybackListener.EventStamp stamp, EventFormat eventFormat) {
        this.kind = 5;
        this.first = stamp;
        this.second = eventFormat;
    }

    public ActionDispatcher(PlaybackListener.EventStamp stamp, TrackDetails trackDetails) {
        this.kind = 8;
        this.first = stamp;
        this.second = trackDetails;
    }
*/

    public ActionDispatcher(EditorialViewHolder editorialViewHolder, HomeEditorialData homeEditorialData) {
        this.kind = 0;
        this.first = editorialViewHolder;
        this.second = homeEditorialData;
    }

/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    public ActionDispatcher(ExecutorOwner executorOwner, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 10;
        this.first = executorOwner;
        this.second = scheduledExecutorService;
    }

    public ActionDispatcher(String firstText, String secondText) {
        this.kind = 16;
        this.first = firstText;
        this.second = secondText;
    }

    public ActionDispatcher(String text, StepModel stepModel) {
        this.kind = 13;
        this.first = text;
        this.second = stepModel;
    }

    public ActionDispatcher(VisualAnimationManager visualAnimationManager, VisualInsertBase visualInsertBase) {
        this.kind = 12;
        this.first = visualAnimationManager;
        this.second = visualInsertBase;
    }

    public ActionDispatcher(VisualAnimationManager visualAnimationManager, sdk.pendo.io.q5.b_2 animationTarget) {
        this.kind = 11;
        this.first = visualAnimationManager;
        this.second = animationTarget;
    }

    public ActionDispatcher(sdk.pendo.io.h6.a_2 owner, sdk.pendo.io.x4.i_2 target) {
        this.kind = 14;
        this.first = owner;
        this.second = target;
    }

    public ActionDispatcher(sdk.pendo.io.network.a_2 networkClient, String text) {
        this.kind = 15;
        this.first = networkClient;
        this.second = text;
    }

    public ActionDispatcher(FloatingListenerButton floatingListenerButton, Activity activity) {
        this.kind = 17;
        this.first = floatingListenerButton;
        this.second = activity;
    }

    public ActionDispatcher(ProviderHolder.ProviderCallback providerCallback, ProviderHolder.ProviderCallback providerCallback2) {
        this.kind = 9;
        this.first = providerCallback;
        this.second = providerCallback2;
    }

    public ActionDispatcher(EventUploader uploader, Iterable events) {
        this.kind = 2;
        this.first = uploader;
        this.second = events;
    }

    public ActionDispatcher(EventUploader uploader, EventDestination destination) {
        this.kind = 1;
        this.first = uploader;
        this.second = destination;
    }

    public ActionDispatcher(EventDatabase store, EventDestination destination) {
        this.kind = 3;
        this.first = store;
        this.second = destination;
    }
*/

    /**
     * Kind 1 returns whether the store has pending events for the destination. Any other kind is
     * handled as kind 2: it marks the events as sent and returns null.
     */
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public Object runGuarded() {
        switch (this.kind) {
            case 1: {
                EventUploader uploader = (EventUploader) this.first;
                EventDestination destination = (EventDestination) this.second;
                return uploader.store.hasPendingFor(destination);
            }
            default: {
                EventUploader uploader = (EventUploader) this.first;
                Iterable events = (Iterable) this.second;
                uploader.store.recordSent(events);
                return null;
            }
        }
    }
*/

    /**
     * Kind 3. Loads up to the configured query limit of events for one destination, then attaches
     * each event's metadata rows.
     */
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public Object apply(Object input) {
        EventDatabase store = (EventDatabase) this.first;
        EventDestination destination = (EventDestination) this.second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        PayloadFormat defaultFormat = EventDatabase.DEFAULT_FORMAT;
        Objects.requireNonNull(store);
        ArrayList arrayList = new ArrayList();
        // With no context id, the list stays empty and the selection below becomes "event_id IN
        // ()". SQLite accepts that and matches no rows, so an empty list is returned.
        Long contextId = store.lookupContextId(database, destination);
        if (contextId != null) {
            // Rows are handed to CapturedTask together with arrayList. The limit comes from
            // settings on every call.
            EventDatabase.consumeCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.settings.getQueryLimit())), new CapturedTask(store, arrayList, destination));
        }
        HashMap hashMap = new HashMap();
        // Ids are written straight into the clause rather than bound. For example, ids 4, 7 and 9
        // give "event_id IN (4,7,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < arrayList.size(); index++) {
            selection.append(((StoredEvent) arrayList.get(index)).getId());
            if (index < arrayList.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        EventDatabase.consumeCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new CallbackDispatcher(hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            // getId returns a long, which is boxed to Long here. Map keys must be Long for this
            // lookup ever to match.
            if (hashMap.containsKey(storedEvent.getId())) {
                EventRecord.Builder builder = storedEvent.getEvent().toBuilder();
                for (EventDatabase.MetadataPair pair : (Set<EventDatabase.MetadataPair>) hashMap.get(storedEvent.getId())) {
                    String name = pair.name;
                    builder.addMetadata(name, pair.value);
                }
                long id = storedEvent.getId();
                EventDestination eventDestination = storedEvent.getDestination();
                EventRecord record = builder.build();
                // set replaces the entry in place, so the order from the events query is kept.
                // Events without metadata stay as loaded.
                listIterator.set(new SimpleStoredEvent(id, eventDestination, record));
            }
        }
        return arrayList;
    }
*/

    /**
     * Kind 9. Hands the same value to both callbacks, first then second. If the first throws, the
     * second is never called.
     */
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public void deliver(ProviderValue providerValue) {
        ProviderHolder.ProviderCallback providerCallback = (ProviderHolder.ProviderCallback) this.first;
        ProviderHolder.ProviderCallback providerCallback2 = (ProviderHolder.ProviderCallback) this.second;
        ProviderHolder.ProviderCallback<Object> sharedCallback = SingleProvider.SHARED_CALLBACK;
        providerCallback.deliver(providerValue);
        providerCallback2.deliver(providerValue);
    }
*/

    /**
     * Kind 4. Every flag must have a stamp in stampsByEvent. A missing one throws
     * NullPointerException before the listener is called.
     */
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public void onIterationDone(Object listener, FlagBits flags) {
        PlaybackCollector collector = (PlaybackCollector) this.first;
        x_2 player = (x_2) this.second;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        SparseArray<PlaybackListener.EventStamp> stamps = collector.stampsByEvent;
        SparseArray array = new SparseArray<>(flags.size());
        for (int index = 0; index < flags.size(); index++) {
            int flag = flags.get(index);
            PlaybackListener.EventStamp stamp = stamps.get(flag);
            Objects.requireNonNull(stamp);
            array.append(flag, stamp);
        }
        playbackListener.onEventBatch();
    }
*/

    /**
     * Kinds 5 to 8, and obj must be a PlaybackListener. The default branch serves kind 8 and any
     * other kind.
     */
/* Out of the build: R8 merged library internals (ExoPlayer analytics, DataTransport, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 5: {
                PlaybackListener.EventStamp stamp = (PlaybackListener.EventStamp) this.first;
                EventFormat eventFormat = (EventFormat) this.second;
                PlaybackListener playbackListener = (PlaybackListener) obj;
                // Kind 5 calls onFormatChanging before onFormatChanged. Keep that order.
                playbackListener.onFormatChanging();
                int formatId = eventFormat.formatId;
                playbackListener.onFormatChanged();
                return;
            }
            case 6: {
                PlaybackListener.EventStamp stamp = (PlaybackListener.EventStamp) this.first;
                com.google.android.exoplayer2.s_2 metadata = (com.google.android.exoplayer2.s_2) this.second;
                ((PlaybackListener) obj).onMetadataChanged();
                return;
            }
            case 7: {
                PlaybackListener.EventStamp stamp = (PlaybackListener.EventStamp) this.first;
                x_2.b_2 commands = (x_2.b_2) this.second;
                ((PlaybackListener) obj).onCommandsChanged();
                return;
            }
            default: {
                PlaybackListener.EventStamp stamp = (PlaybackListener.EventStamp) this.first;
                TrackDetails trackDetails = (TrackDetails) this.second;
                ((PlaybackListener) obj).onTrackInfoChanged();
                return;
            }
        }
    }

    @Override
    public void a() {
        // Kind 17 only.
        v_2.b((FloatingListenerButton) this.first, (Activity) this.second);
    }

    @Override
    public void a(Animator animation) {
        // Kind 11 passes the q5.b_2 target. The default branch serves kind 12 with a
        // VisualInsertBase.
        switch (this.kind) {
            case 11:
                VisualAnimationManager.a((VisualAnimationManager) this.first, (sdk.pendo.io.q5.b_2) this.second, animation);
                return;
            default:
                VisualAnimationManager.d((VisualAnimationManager) this.first, (VisualInsertBase) this.second, animation);
                return;
        }
    }

    @Override
    public void accept(Object value) throws JSONException {
        // Kinds 13 and 14 need a Boolean value; the default branch, kind 16, needs a String. Any
        // other value type throws ClassCastException. JSONException passes through from the called
        // handlers.
        switch (this.kind) {
            case 13:
                InsertGlobalCommandHandler.b((String) this.first, (StepModel) this.second, (Boolean) value);
                return;
            case 14:
                sdk.pendo.io.h6.a_2.d((sdk.pendo.io.h6.a_2) this.first, (sdk.pendo.io.x4.i_2) this.second, (Boolean) value);
                return;
            default:
                sdk.pendo.io.o6.d_2.c((String) this.first, (String) this.second, (String) value);
                return;
        }
    }

    @Override
    public void run() {
        // Kind 15 only.
        sdk.pendo.io.network.a_2.b((sdk.pendo.io.network.a_2) this.first, (String) this.second);
    }
*/

    /**
     * Kind 0: the colours of the editorial's image. The item's own text colour wins; without one the
     * footer and subtitle take the title colour of the image's dominant swatch.
     */
    @Override
    public void onGenerated(Palette palette) {
        EditorialViewHolder holder = (EditorialViewHolder) this.first;
        if (!holder.applyTextColor((HomeEditorialData) this.second) && palette != null && palette.getDominantSwatch() != null) {
            int color = palette.getDominantSwatch().getTitleTextColor();
            holder.getBinding().footerText.setTextColor(color);
            holder.getBinding().subtitleText.setTextColor(color);
        }
    }
}
