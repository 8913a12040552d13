/*
 * Bundles three captured values with a kind code, and one class serves several callback
 * interfaces. Each constructor stores its arguments in first, second and third, in order, and
 * fixes kind. Each callback method casts the three fields back to the types its own constructor
 * took, so an instance answers the callback that matches how it was built. Only apply branches on
 * kind: kind 2 reads stored events from a cursor into a list, and any other kind writes one event,
 * its context, payload chunks and metadata into a SQLite database.
 */
package app.premium;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.pridevex.android.domain.model.legacy.user.SubscriptionsData;

import dc.u_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.coroutines.CoroutineLaunchersKt;
import app.ktx.PathFactory;

import kotlin.jvm.internal.Intrinsics;

import sdk.pendo.io.actions.ActivationManager;
import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.models.GuideModel;

/**
 * Holds up to three captured values; the constructor used sets the kind,
 * which decides the callback the instance serves.
 */
public final class CapturedTask implements z5.h_2, za.a_2.a_3, ya.p_2.b_2, uc.k_2.a_2, fe.a_2, sdk.pendo.io.d3.e_2 {
    /**
     * Fixed by the constructor used: 0 for the billing callback a, 1 for G, 2 for the cursor read
     * in apply, 3 for the event insert in apply, 4 for invoke, 5 for e and 6 for accept. Only
     * apply reads it.
     */
    public final int kind;
    /**
     * Holds a captured value in constructor order; the callbacks cast these back, so their runtime
     * types must match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public Object G() {
        // Serves kind 1: the context and event go to the scheduler's d member first, then the
        // context with the value 1 goes to its a member. Always returns null.
        wa.a_2 scheduler = (wa.a_2) first;
        ta.h_2 transportContext = (ta.h_2) second;
        ta.e_2 event = (ta.e_2) this.third;
        scheduler.d.Q0(transportContext, event);
        scheduler.a.a(transportContext, 1);
        return null;
    }

    @Override
    public void a(z5.g_2 billingResult, List purchases) {
        CheckPremiumStateViewModel viewModel = (CheckPremiumStateViewModel) first;
        SubscriptionsData subs = (SubscriptionsData) second;
        String type = (String) this.third;
        // Serves kind 0. Every capture and argument is checked before anything runs, so a null
        // purchases list fails here rather than inside the launched task.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(subs, "$subs");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Only a result code of 0 starts the update; for any other code the purchases are ignored
        // and nothing is launched. PurchasesUpdateTask receives the list, view model, subs and
        // type, with null as its last argument.
        if (billingResult.a == 0) {
            CoroutineLaunchersKt.launch(PathFactory.getViewModelScope(viewModel),
                    new PurchasesUpdateTask(purchases, viewModel, subs, type, null));
        }
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        // Write position into the joined payload of the current row; it is reset after each row.
        int offset = 0;
        // Boxed once and stored as both next_request_ms and num_attempts, so new contexts and
        // events start at zero.
        Integer zero = 0;
        switch (kind) {
            case 2:
                {
                    ya.p_2 store = (ya.p_2) first;
                    List events = (List) second;
                    ta.h_2 transportContext = (ta.h_2) this.third;
                    // Kind 2: each cursor row becomes one event, paired with its row id and the
                    // captured transport context, and is appended to the caller's events list.
                    Cursor cursor = (Cursor) o;
                    qa.a_2 defaultEncoding = ya.p_2.f;
                    Objects.requireNonNull(store);
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column 7 is a flag: any non-zero value means the payload bytes sit in
                        // column 5 of the same row, and zero means they must be gathered from
                        // event_payloads.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        ta.a_2.b_2 builder = new ta.a_2.b_2();
                        builder.f = new HashMap<>();
                        builder.f(cursor.getString(1));
                        builder.e(cursor.getLong(2));
                        builder.g(cursor.getLong(3));
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name in column 4 falls back to the shared default
                            // ya.p_2.f.
                            qa.a_2 encoding = encodingName == null ? ya.p_2.f : new qa.a_2(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.d(new ta.d_2(encoding, blob));
                        } else {
                            String encodingName = cursor.getString(4);
                            qa.a_2 encoding = encodingName == null ? ya.p_2.f : new qa.a_2(encodingName);
                            // Chunks are read in sequence_num order, the numbering used when they
                            // were written, so concatenating them rebuilds the original bytes.
                            Cursor payloadCursor = store.c()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] payload;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                // The first pass collects the chunks and sums their lengths, so
                                // the result array is allocated once at its exact size; for
                                // example, chunks of 4, 4 and 2 bytes give totalLength 10.
                                int totalLength = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] blob = payloadCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                payload = new byte[totalLength];
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    // Copies each chunk at the running offset: with the chunks
                                    // above, at positions 0, 4 and 8.
                                    System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // Closed in finally so the payload cursor is released even if a
                                // read throws.
                                payloadCursor.close();
                            }
                            builder.d(new ta.d_2(encoding, payload));
                        }
                        // Column 6 may be null, and builder.b is then not assigned.
                        if (!cursor.isNull(6)) {
                            builder.b = cursor.getInt(6);
                        }
                        ta.e_2 event = builder.b();
                        events.add(new ya.b_2(id, transportContext, event));
                        // Reset so the next row's chunks are copied from position 0; without this,
                        // a second chunked row would write past its own array and throw.
                        offset = 0;
                    }
                    // Results travel through the events list, so this branch always returns null.
                    return null;
                }
            default:
                {
                    ya.p_2 store = (ya.p_2) first;
                    ta.h_2 transportContext = (ta.h_2) second;
                    ta.e_2 event = (ta.e_2) this.third;
                    // Any kind other than 2 lands here: one event is written through the given
                    // database, and its new row id is returned, or -1 when the store is full.
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    qa.a_2 defaultEncoding = ya.p_2.f;
                    long pageCount = store.c().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    Long result;
                    // The database size is page_size times page_count. When that size reaches the
                    // limit from store.e.e(), nothing is inserted and -1 is returned. For example,
                    // 4096-byte pages and 250 pages give 1,024,000 bytes, which is compared
                    // against that limit.
                    if ((store.c().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                            >= store.e.e() ? 1 : 0) != 0) {
                        result = -1L;
                    } else {
                        // An existing context row is reused; a new one is inserted only when
                        // store.d finds none.
                        Long existingContextId = store.d(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.b());
                            values.put("priority", Integer.valueOf(bb.a_2.a(transportContext.d())));
                            values.put("next_request_ms", zero);
                            if (transportContext.c() != null) {
                                // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT);
                                // when extras are null, the column is left out.
                                values.put("extras", Base64.encodeToString(transportContext.c(), 0));
                            }
                            // The new row id becomes the event's context_id.
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxInlineSize = store.e.d();
                        byte[] bytes = event.d().b;
                        boolean inline;
                        // A payload exactly at maxInlineSize still counts as inline; only longer
                        // payloads are chunked.
                        if (bytes.length <= maxInlineSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", event.g());
                        values.put("timestamp_ms", Long.valueOf(event.e()));
                        values.put("uptime_ms", Long.valueOf(event.h()));
                        values.put("payload_encoding", event.d().a.a);
                        values.put("code", event.c());
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // Chunked events keep an empty byte array in payload, so the column is
                        // never null; their bytes live only in event_payloads.
                        values.put("payload", inline ? bytes : new byte[0]);
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // Payloads over the inline limit are stored in numbered chunks.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxInlineSize);
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxInlineSize,
                                        Math.min(sequence * maxInlineSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row keyed by the new
                        // event id; keys and values are cast to String, so entries of any other
                        // type throw ClassCastException.
                        for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    return result;
                }
        }
    }

    @Override
    public Object e(fe.g_2 task) {
        // Serves kind 5; the task argument is not read, only the two captured tasks.
        ei.b_2 handler = (ei.b_2) first;
        fe.g_2 firstTask = (fe.g_2) second;
        fe.g_2 secondTask = (fe.g_2) this.third;
        Objects.requireNonNull(handler);
        fe.g_2 resultTask;
        // firstTask must satisfy p() and give a non-null m() result; otherwise the FALSE result
        // from fe.j_2.d is returned.
        if (firstTask.p() && firstTask.m() != null) {
            fi.e_2 firstResult = (fi.e_2) firstTask.m();
            if (secondTask.p()) {
                fi.e_2 secondResult = (fi.e_2) secondTask.m();
                // The chaining is skipped, returning FALSE, only when secondTask also satisfies
                // p(), its result is non-null and both results have equal c fields; a null second
                // result or differing c values fall through.
                if ((secondResult != null && firstResult.c.equals(secondResult.c) ? 0 : 1) == 0) {
                    return fe.j_2.d(Boolean.FALSE);
                }
            }
            // firstResult is passed to handler.e.c, and the returned task is chained with j, using
            // handler.c and a new ei.a_2 built from handler and 1.
            resultTask = handler.e.c(firstResult).j(handler.c, new ei.a_2(handler, 1));
        } else {
            resultTask = fe.j_2.d(Boolean.FALSE);
        }
        return resultTask;
    }

    @Override
    public void invoke(Object param) {
        // Serves kind 4: the argument is cast to db.q_2 and m0 is called on it.
        db.q_2.a_2 eventTime = (db.q_2.a_2) first;
        u_2 format = (u_2) second;
        rc.j_2 evaluation = (rc.j_2) this.third;
        ((db.q_2) param).m0();
    }

    public CapturedTask(db.q_2.a_2 eventTime, u_2 format, rc.j_2 evaluation) {
        kind = 4;
        first = eventTime;
        second = format;
        this.third = evaluation;
    }

    public CapturedTask(ei.b_2 handler, fe.g_2 firstTask, fe.g_2 secondTask) {
        kind = 5;
        first = handler;
        second = firstTask;
        this.third = secondTask;
    }

    /**
     * Kind 0 capture, answered by the billing callback a.
     */
    public CapturedTask(CheckPremiumStateViewModel viewModel, SubscriptionsData subs, String type) {
        kind = 0;
        first = viewModel;
        second = subs;
        this.third = type;
    }

    public CapturedTask(GuideModel guide, ActivationManager.ActivationEvents event, WeakReference ref) {
        kind = 6;
        first = guide;
        second = event;
        this.third = ref;
    }

    public CapturedTask(wa.a_2 scheduler, ta.h_2 transportContext, ta.e_2 event) {
        kind = 1;
        first = scheduler;
        second = transportContext;
        this.third = event;
    }

    public CapturedTask(ya.p_2 store, List events, ta.h_2 transportContext) {
        kind = 2;
        first = store;
        second = events;
        this.third = transportContext;
    }

    /**
     * Kind 3 capture; apply handles it in its insert branch, with the database passed to apply.
     */
    public CapturedTask(ya.p_2 store, ta.h_2 transportContext, ta.e_2 event) {
        kind = 3;
        first = store;
        second = transportContext;
        this.third = event;
    }

    @Override
    public void accept(Object inspector) {
        // Serves kind 6: forwards the guide, the activation event and the weak reference, with the
        // inspector last, to GuidesManager.e.
        GuidesManager.e((GuideModel) first, (ActivationManager.ActivationEvents) second, (WeakReference) third, inspector);
    }
}
