package app.dispatch;

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
import android.animation.Animator;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;

import com.braze.support.BrazeLogger;
import com.pridevex.android.presentation.common.model.DisposableValueKt;
import com.pridevex.android.presentation.common.view.PracticeSwipeLayout;
import com.pridevex.android.presentation.common.view.ShimmerView;
import com.pridevex.android.presentation.common.view.SwipeLayout;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.source.l_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.encoders.EncodingException;

import insets.OnApplyWindowInsetsListener;
import insets.WindowInsetsCompat;

import extractor.BinarySearchSeeker;
import extractor.StreamMetadata;
import extractor.TimestampTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import crashreports.ReportWithSessionId;
import crashreports.SessionReportingCoordinator;
import crashreports.TaskUtils;

import reportstore.ReportPersistence;
import reportstore.SessionFileFilter;

import sdk.pendo.io.a5.d_2;
import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.d3.e_2;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;
import sdk.pendo.io.models.Quadruple;

import launchers.CoroutineLaunchersKt;
import webview.WebViewClientStateListener;

import util.Consumer;
import util.FlagSet;
import util.ListenerList;

import exercise.player.ExercisePlayerViewModel;

import scheduling.WorkInitializer;

import persistence.EventStore;
import persistence.SchemaManager;
import persistence.SqlEventStore;

import billing.BillingResult;
import billing.PurchasesUpdatedListener;

import events.EventSource;
import synchronization.SynchronizationGuard;
import dispatch.Dispatcher;
import video.FrameReleaseHelper;
import tasks.Continuation;
import tasks.SuccessHandler;
import tasks.Task;
import tasks.Tasks;
import providers.ProviderHolder;
import providers.ProviderValue;
import runtime.TransportContext;
import cct.TransportBackend;
import encoding.DataEncoder;
import json.JsonDataEncoder;
import logmodel.BatchedLogRequest;
import logmodel.LogResponse;
import logmodel.LogResponseImpl;
import transport.Encoding;
import contextprovider.AppCheckProviderRef;
import contextprovider.AuthProviderRef;
import auth.InternalAuthProvider;
import appcheck.InternalAppCheckTokenProvider;
import config.ConfigContainer;
import playback.PlaybackComponent;
import trackselection.TrackParameters;
import strings.StringConcat;

import app.main.PurchaseViewModel;
import app.main.ProcessPurchaseCoroutine;
import logging.AppLogger;
import logging.Logger;
import app.logging.LoggerProvider;
import inappmessage.DefaultInAppMessageViewWrapper;
import inappmessage.InAppMessageManager;
import inappmessage.InAppMessageViewWrapper;
import app.inappmessage.ui.InAppMessageInsetsHost;
import com.pridevex.android.databinding.FragmentExercisePlayerBinding;
*/
import android.animation.Animator;
import android.view.MenuItem;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import app.coroutines.CoroutineLaunchersKt;
import app.logging.LoggerProvider;
import app.main.ProcessPurchaseCoroutine;
import app.main.PurchaseViewModel;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.navigation.NavigationBarView;
import com.pridevex.android.databinding.FragmentExercisePlayerBinding;
import com.pridevex.android.presentation.common.model.DisposableValueKt;
import com.pridevex.android.presentation.common.view.PracticeSwipeLayout;
import com.pridevex.android.presentation.common.view.ShimmerView;
import com.pridevex.android.presentation.common.view.SwipeLayout;
import exercise.player.ExercisePlayerViewModel;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.AppLogger;
import logging.Logger;

/**
 * One callback object for many interfaces; {@code kind} selects which target the call is routed to.
 */
/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
public final class CallbackDispatcher implements NavigationBarView.OnItemSelectedListener, EventSource.Listener, WebViewClientStateListener, OnApplyWindowInsetsListener, SwipeLayout.SwipeListener, YoYo.AnimatorCallback, PurchasesUpdatedListener, SynchronizationGuard.CriticalSection, SqlEventStore.Function, SqlEventStore.Producer, ListenerList.Event, ListenerList.FinishedEvent, Consumer, BinarySearchSeeker.TimestampConverter, l_2.a_2, Dispatcher.Callback, FrameReleaseHelper.DisplayHelper.Listener, Continuation, ProviderHolder.ProviderCallback, SuccessHandler, ExercisePlayerViewModel.Listener, e_2 {
*/
public final class CallbackDispatcher implements NavigationBarView.OnItemSelectedListener, SwipeLayout.SwipeListener, YoYo.AnimatorCallback, PurchasesUpdatedListener, ExercisePlayerViewModel.Listener {
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) target);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        PurchaseViewModel viewModel = (PurchaseViewModel) target;
        Logger logger = LoggerProvider.logger;
        String message = "PurchasesUpdatedListener:" + billingResult.getResponseCode();
        ((AppLogger) logger).debug("PurchaseViewModel", message);
        int responseCode = billingResult.getResponseCode();
        // Any nonzero response code counts as a failure.
        if (responseCode != 0) {
            MutableStateFlow purchaseFailed = viewModel.purchaseFailed;
            Object value;
            // The compare-and-set loop retries if another writer changed the flow between the read
            // and the set. The final value is always a new disposable TRUE, whatever was there
            // before.
            do {
                value = purchaseFailed.getValue();
            } while (!purchaseFailed.compareAndSet(value, DisposableValueKt.disposable(Boolean.TRUE)));
        } else if (responseCode == 0 && list != null) {
            CoroutineLaunchersKt.launch(ViewModelKt.getViewModelScope(viewModel), new ProcessPurchaseCoroutine(list, viewModel, null));
        }
    }

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 21: {
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.target;
                // Fails fast with a NullPointerException before any report is touched.
                Objects.requireNonNull(coordinator);
                // On success, every file for this session in the three report directories is
                // deleted and TRUE is returned. On failure, the files stay and FALSE is returned.
                if (task.isSuccessful()) {
                    ReportWithSessionId report = (ReportWithSessionId) task.getResult();
                    String message = android.support.v4.media.a_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.getSessionId()).toString();
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    ReportPersistence reportPersistence = coordinator.reportPersistence;
                    String sessionId = report.getSessionId();
                    SessionFileFilter filenameFilter = new SessionFileFilter(sessionId);
                    for (File file : (ArrayList<File>) (ArrayList) ReportPersistence.combineReportFiles(
                            ReportPersistence.getFilesInDirectory(reportPersistence.reportsDirectory, filenameFilter),
                            ReportPersistence.getFilesInDirectory(reportPersistence.priorityReportsDirectory, filenameFilter),
                            ReportPersistence.getFilesInDirectory(reportPersistence.nativeReportsDirectory, filenameFilter))) {
                        file.delete();
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            }
            // The latch counts down whether the task succeeded or failed, so a waiter is released
            // either way. The result is always null.
            default: {
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService executor = TaskUtils.EXECUTOR;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public Task fetchConfig(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        ConfigContainer configContainer = (ConfigContainer) obj;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;
        // The config container is ignored. The task completes at once with the captured response.
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View messageView = (View) this.target;
        String tag = DefaultInAppMessageViewWrapper.TAG;
        InAppMessageInsetsHost insetsHost = (InAppMessageInsetsHost) messageView;
        // Insets are applied to the message view only once. Later dispatches pass through without
        // changing it.
        if (!insetsHost.hasAppliedWindowInsets()) {
            BrazeLogger.v(DefaultInAppMessageViewWrapper.TAG, "Calling applyWindowInsets on in-app message view.");
            insetsHost.applyWindowInsets(insets);
        } else {
            BrazeLogger.d(DefaultInAppMessageViewWrapper.TAG, "Not reapplying window insets to in-app message view.");
        }
        // The insets are returned unconsumed, so other listeners still receive them.
        return insets;
    }

*/
    @Override
    public void call(Animator animator) {
        FragmentExercisePlayerBinding binding = (FragmentExercisePlayerBinding) target;
        ShimmerView startShimmerView = binding.startShimmerView;
        startShimmerView.startShimmer(1);
    }
/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.

    @Override
    public void attach(Object obj, FlagSet flags) {
        x_2 player = (x_2) target;
        x_2.c_2 listener = (x_2.c_2) obj;
        int unused = com.google.android.exoplayer2.k_2.H;
        // The listener receives the captured player together with the flags, wrapped.
        listener.H(player, new x_2.d_2(flags));
    }

    @Override
    public void applyResult(ProviderValue provider) {
        switch (kind) {
            // Kind 23 stores the auth provider. Every other kind stores the app check provider.
            case 23:
                ((AuthProviderRef) target).reference.set((InternalAuthProvider) provider.get());
                return;
            default:
                ((AppCheckProviderRef) target).reference.set((InternalAppCheckTokenProvider) provider.get());
                return;
        }
    }

    @Override
    public Object flush() {
        switch (kind) {
            // Kind 8 returns the store's cleanup result.
            case 8:
                return ((EventStore) target).cleanUp();
            default: {
                WorkInitializer workInitializer = (WorkInitializer) target;
                // Every active context is scheduled again. With no active contexts this does
                // nothing.
                for (TransportContext transportContext : workInitializer.eventStore.loadActiveContexts()) {
                    workInitializer.scheduler.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public long transformTime(long timeUs) {
        // Converts a time in microseconds to a sample number using the captured metadata.
        return ((StreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 13:
                com.google.android.exoplayer2.s_2 metadata = (com.google.android.exoplayer2.s_2) target;
                x_2.c_2 metadataListener = (x_2.c_2) obj;
                int unusedMetadata = com.google.android.exoplayer2.k_2.H;
                metadataListener.z(metadata);
                return;
            default:
                TrackParameters parameters = (TrackParameters) target;
                x_2.c_2 parametersListener = (x_2.c_2) obj;
                int unusedParameters = com.google.android.exoplayer2.k_2.H;
                parametersListener.E(parameters);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            // Kind 16 hands the captured exception to each listener passed in.
            case 16:
                ((com.google.android.exoplayer2.drm.c_2.a_2) obj).e((Exception) target);
                return;
            case 27:
                d_2.c((d_2) target, (PendoCommand) obj);
                return;
            case 28:
                GuidesManager.a((Quadruple) target, (GuideStatus) obj);
                return;
            default:
                GuidesManager.d((GuideModel) target, (GuideStatus) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        try {
            switch (kind) {
                case 7: {
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) obj;
                    Objects.requireNonNull(backend);
                    CoroutineLaunchersKt.logDebug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection's output stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        DataEncoder dataEncoder = backend.dataEncoder;
                        BatchedLogRequest requestBody = request.requestBody;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        ((JsonDataEncoder) dataEncoder).encode(requestBody, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        CoroutineLaunchersKt.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        CoroutineLaunchersKt.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    CoroutineLaunchersKt.logInfo("CctTransportBackend", "Status Code: " + responseCode);
                    CoroutineLaunchersKt.logInfo("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    CoroutineLaunchersKt.logInfo("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Redirects are not followed because of setInstanceFollowRedirects(false). A
                    // 301, 302 or 307 is returned with its Location header as a URL for the
                    // caller. If that header is missing, the URL constructor throws and the outer
                    // catch rethrows it.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any other non-200 status is returned without reading the body, with a
                        // wait of 0.
                        if (responseCode != 200) {
                            return new TransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the response's Content-Encoding is
                        // exactly "gzip". Otherwise it is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only nextRequestWaitMillis is taken from the JSON response, and it
                            // goes back to the caller.
                            long nextRequestWaitMillis = ((LogResponseImpl) LogResponse.fromJson(
                                    new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                            return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                // Column 0 is the event id, and columns 1 and 2 form one Metadata entry. The first
                // row for an id creates its set, and later rows add to it. An empty cursor leaves
                // the map untouched.
                default: {
                    Map metadataIndex = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = SqlEventStore.PROTOBUF_ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) metadataIndex.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataIndex.put(id, set);
                        }
                        set.add(new SqlEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the network calls are rethrown unchanged, because apply
            // cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    public void syncRefreshRate(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) target;
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // Converts the refresh rate in Hz to a frame duration in ns. For example, 60 Hz gives
            // 1e9 / 60 = 16666666 ns after truncation.
            frameReleaseHelper.vsyncDurationNs = (long) (1.0E9d / display.getRefreshRate());
            // The offset is 80% of the duration: 16666666 * 80 / 100 = 13333332 ns. Multiplying
            // before dividing keeps the integer precision.
            frameReleaseHelper.vsyncOffsetNs = (frameReleaseHelper.vsyncDurationNs * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get Long.MIN_VALUE + 1.
            frameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
            frameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    public void onPageFinished() {
        InAppMessageManager manager = (InAppMessageManager) target;
        String tag = InAppMessageManager.TAG;
        Objects.requireNonNull(manager);
        try {
            // The view wrapper opens only when both a wrapper and an activity are present.
            // Otherwise the page-finished event is ignored.
            if (manager.viewWrapper != null && manager.activity != null) {
                BrazeLogger.d(InAppMessageManager.TAG, "Page has finished loading. Opening in-app message view wrapper.");
                InAppMessageViewWrapper viewWrapper = manager.viewWrapper;
                Activity activity = manager.activity;
                ((DefaultInAppMessageViewWrapper) viewWrapper).open(activity);
            }
        } catch (Exception e) {
            BrazeLogger.e(InAppMessageManager.TAG, "Failed to open view wrapper in page finished listener", e);
        }
    }

*/
    /**
     * Each constructor fixes kind for its target type. These values must match the case labels in
     * the switching methods.
     */
/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    public CallbackDispatcher(AuthProviderRef authProviderRef) {
        this.kind = 23;
        this.target = authProviderRef;
    }

    public CallbackDispatcher(AppCheckProviderRef appCheckProviderRef) {
        this.kind = 24;
        this.target = appCheckProviderRef;
    }

    public CallbackDispatcher(SQLiteDatabase sQLiteDatabase) {
        this.kind = 11;
        this.target = sQLiteDatabase;
    }

    public CallbackDispatcher(View view) {
        this.kind = 3;
        this.target = view;
    }
*/

    public CallbackDispatcher(NavController navController) {
        this.kind = 0;
        this.target = navController;
    }

    public CallbackDispatcher(PracticeSwipeLayout practiceSwipeLayout) {
        this.kind = 4;
        this.target = practiceSwipeLayout;
    }

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    public CallbackDispatcher(com.google.android.exoplayer2.s_2 metadata) {
        this.kind = 13;
        this.target = metadata;
    }

    public CallbackDispatcher(x_2 player) {
        this.kind = 14;
        this.target = player;
    }

    public CallbackDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse) {
        this.kind = 25;
        this.target = fetchResponse;
    }
*/

    public CallbackDispatcher(FragmentExercisePlayerBinding exercisePlayerBinding) {
        this.kind = 5;
        this.target = exercisePlayerBinding;
    }

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    public CallbackDispatcher(EventSource eventSource) {
        this.kind = 1;
        this.target = eventSource;
    }
*/

    public CallbackDispatcher(PurchaseViewModel purchaseViewModel) {
        this.kind = 6;
        this.target = purchaseViewModel;
    }

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    public CallbackDispatcher(TimestampTable timestampTable) {
        this.kind = 18;
        this.target = timestampTable;
    }

    public CallbackDispatcher(StreamMetadata streamMetadata) {
        this.kind = 17;
        this.target = streamMetadata;
    }

    public CallbackDispatcher(PlaybackComponent playbackComponent) {
        this.kind = 19;
        this.target = playbackComponent;
    }

    public CallbackDispatcher(Exception exc) {
        this.kind = 16;
        this.target = exc;
    }

    public CallbackDispatcher(Map map) {
        this.kind = 12;
        this.target = map;
    }

    public CallbackDispatcher(CountDownLatch countDownLatch) {
        this.kind = 22;
        this.target = countDownLatch;
    }

    public CallbackDispatcher(SessionReportingCoordinator sessionReportingCoordinator) {
        this.kind = 21;
        this.target = sessionReportingCoordinator;
    }

    public CallbackDispatcher(InAppMessageManager inAppMessageManager) {
        this.kind = 2;
        this.target = inAppMessageManager;
    }

    public CallbackDispatcher(TransportBackend transportBackend) {
        this.kind = 7;
        this.target = transportBackend;
    }

    public CallbackDispatcher(TrackParameters trackParameters) {
        this.kind = 15;
        this.target = trackParameters;
    }

    public CallbackDispatcher(d_2 d_2Var) {
        this.kind = 27;
        this.target = d_2Var;
    }

    public CallbackDispatcher(GuideModel guideModel) {
        this.kind = 29;
        this.target = guideModel;
    }

    public CallbackDispatcher(Quadruple quadruple) {
        this.kind = 28;
        this.target = quadruple;
    }

    public CallbackDispatcher(FrameReleaseHelper frameReleaseHelper) {
        this.kind = 20;
        this.target = frameReleaseHelper;
    }
*/

    public CallbackDispatcher(ExercisePlayerViewModel exercisePlayerViewModel) {
        this.kind = 26;
        this.target = exercisePlayerViewModel;
    }

/* Out of the build: R8 merged library internals (Crashlytics, DataTransport, ExoPlayer, Remote Config, Braze, Pendo) into this class; they reach members the libraries keep private.
    public CallbackDispatcher(WorkInitializer workInitializer) {
        this.kind = 9;
        this.target = workInitializer;
    }

    public CallbackDispatcher(EventStore eventStore) {
        this.kind = 8;
        this.target = eventStore;
    }

    public CallbackDispatcher(SchemaManager schemaManager) {
        this.kind = 10;
        this.target = schemaManager;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails. Callers let T be inferred as RuntimeException,
        // which lets a checked throwable escape undeclared. The method never returns, and its
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
*/

    /**
     * Each constructor sets this once. Switch defaults catch every unlisted kind, so target must
     * have the type the called method casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;
}
