/*
 * Bundles many single-method callbacks into one class, so one instance can be handed to whichever
 * interface a caller expects. The int kind fixed at construction selects the branch in
 * createExtractors, test and fromBundle, while the other methods ignore it. Static constants hold
 * prebuilt instances for several kinds. The work ranges from parsing a JSON thread record and
 * building media extractors to reading a number from a cursor, rebuilding rating, timeline or
 * track-selection objects from a Bundle, and forwarding values to other callbacks.
 */
package app.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import bundles.BundleUtil;

import callbacks.CallbackRegistry;

import collect.ArrayImmutableList;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.collect.ImmutableList;

import encoding.DataEncoder;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;

import http.HttpClient;

import id3.Id3Decoder;

import inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import listeners.ListenerSet;

import model.ReadOnlyList;
import model.ThreadRecord;

import mp4.FragmentedMp4Extractor;

import persistence.SqliteEventStore;

import platform.LibraryVersionComponent;

import report.ReportJsonTransform;

import resources.ResourceRegistry;
import resources.ResourceTarget;
import resources.ResourceUpdate;

import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.actions.VisualInsertBase;
import sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.pendo.io.models.GuideStatus;

import selection.TrackSelectionParameters;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

import text.Strings;

import transport.Encoding;

import ts.TsExtractor;

// Shared callback implementation; kind selects the behaviour where a method has several.
public final class FrameSpecParser implements Provider, SqliteEventStore.Function, ListenerSet.Event, Bundleable.Creator,
        ExtractorsFactory, Id3Decoder.FramePredicate, LibraryVersionComponent.VersionExtractor, CallbackRegistry.Callback,
        ReportJsonTransform.ObjectParser, SuccessContinuation, ResourceRegistry.Dispatcher, sdk.pendo.io.d3.i_2,
        sdk.pendo.io.d3.e_2 {
    /**
     * Prebuilt shared instances; the number in each constant's name equals the kind passed to the
     * constructor.
     */
    public static final FrameSpecParser VARIANT_0 = new FrameSpecParser(0);
    public static final FrameSpecParser VARIANT_12 = new FrameSpecParser(12);
    public static final FrameSpecParser VARIANT_13 = new FrameSpecParser(13);
    public static final FrameSpecParser VARIANT_10 = new FrameSpecParser(10);
    public static final FrameSpecParser VARIANT_19 = new FrameSpecParser(19);
    public static final FrameSpecParser VARIANT_17 = new FrameSpecParser(17);
    public static final FrameSpecParser VARIANT_15 = new FrameSpecParser(15);
    public static final FrameSpecParser VARIANT_18 = new FrameSpecParser(18);
    public static final FrameSpecParser VARIANT_16 = new FrameSpecParser(16);
    public static final FrameSpecParser VARIANT_14 = new FrameSpecParser(14);
    public static final FrameSpecParser VARIANT_11 = new FrameSpecParser(11);
    public static final FrameSpecParser VARIANT_3 = new FrameSpecParser(3);
    public static final FrameSpecParser VARIANT_2 = new FrameSpecParser(2);
    public static final FrameSpecParser VARIANT_7 = new FrameSpecParser(7);
    public static final FrameSpecParser VARIANT_6 = new FrameSpecParser(6);
    public static final FrameSpecParser VARIANT_8 = new FrameSpecParser(8);
    /**
     * Set once by the constructor and read only by createExtractors, test and fromBundle to pick a
     * branch.
     */
    public final int kind;

    @Override
    public void invoke(Object obj) {
        ((x_2.c_2) obj).a();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ReadOnlyList frames = null;
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Unknown
        // keys are skipped, so extra fields do not break parsing.
        while (jsonReader.hasNext()) {
            switch (NameReader.readName(jsonReader)) {
                case "frames":
                    ArrayList list = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        list.add(ReportJsonTransform.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    // An empty JSON array still yields a non-null list, so an empty frames array
                    // counts as present.
                    frames = new ReadOnlyList<>(list);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects every missing field before failing, so one error names all of them. For
        // example, an object with only importance gives "Missing required properties: name
        // frames".
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = Strings.concat(missing, " importance");
        }
        if (frames == null) {
            missing = Strings.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
        }
        return new ThreadRecord(name, importance, frames, null);
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 5:
                return new Extractor[]{new FragmentedMp4Extractor(0, null, null, Collections.emptyList(), null)};
            default:
                return new Extractor[]{new TsExtractor(1, 0, 112800)};
        }
    }

    @Override
    public Object apply(Object obj) {
        Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
        Cursor cursor = (Cursor) obj;
        // Returns column 0 of the next row as a Long, or 0 when the cursor has no further row.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24, so older devices and a missing
        // ApplicationInfo both give an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public void dispatch(Object obj, Object obj2) {
        ((ResourceTarget) obj).receive((ResourceUpdate.Payload) obj2);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public boolean evaluate(int elementId, int textureId, int dstFactor, int alpha, int destroy) {
        Id3Decoder.FramePredicate predicate = Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 14:
                return sdk.pendo.io.a_2.Q((Boolean) obj);
            case 15:
                return GuidesManager.c((GuideStatus) obj);
            case 17:
                return InsertGlobalCommandHandler.k((Boolean) obj);
            case 18:
                return sdk.pendo.io.n6.c_2.G(obj);
            default:
                return sdk.pendo.io.p5.g_2.e((Boolean) obj);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle args) {
        int i = this.kind;
        switch (i) {
            case 3:
                // The stored rating-type field must equal 1, or the assertion fails. A missing
                // percent key yields the -1 default and so an unrated PercentageRating.
                Assertions.a(args.getInt(PercentageRating.keyForField(0), -1) == 1);
                float f = args.getFloat(PercentageRating.keyForField(1), -1.0f);
                if (f == -1.0f) {
                    return new PercentageRating();
                }
                return new PercentageRating(f);
            case 4:
                ImmutableList windows = Timeline.fromBundleListRetriever(Timeline.Window.CREATOR,
                        BundleUtil.getBinderCompat(args, Timeline.keyForField(0)));
                ImmutableList periods = Timeline.fromBundleListRetriever(Timeline.Period.CREATOR,
                        BundleUtil.getBinderCompat(args, Timeline.keyForField(1)));
                int[] array = args.getIntArray(Timeline.keyForField(2));
                int[] array2 = array;
                // Without a stored order, the identity order over the windows is used. For
                // example, 3 windows give {0, 1, 2}.
                if (array == null) {
                    array2 = new int[((ArrayImmutableList) windows).size];
                    for (i = 0; i < array2.length; i = i + 1) {
                        array2[i] = i;
                    }
                }
                return new Timeline.RemotableTimeline(windows, periods, array2);
            default:
                TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
                // The builder reads its fields from the bundle itself.
                return new TrackSelectionParameters(new TrackSelectionParameters.Builder(args));
        }
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return Tasks.forResult(null);
    }

    @Override
    public Object get() {
        return new HttpClient(new HttpClient.Builder());
    }

    @Override
    public void accept(Object obj) {
        VisualInsertBase.g((Boolean) obj);
    }

    public FrameSpecParser(int kind) {
        this.kind = kind;
    }
}
