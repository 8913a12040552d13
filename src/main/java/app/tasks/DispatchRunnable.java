package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;

/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
import bo.app.d0_2;
import bo.app.t3_2;

import com.appboy.Appboy;
import com.appboy.events.IEventSubscriber;
import com.appboy.lrucache.AppboyLruImageLoader;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
*/
import com.pridevex.android.presentation.PrideVexActivity;
import com.pridevex.android.presentation.profile.model.ProfileState;
/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

import bitmap.pool.BitmapCache;
*/

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualInsertBase;
import sdk.pendo.io.listeners.glide.GlideListener;
*/

import kotlin.jvm.internal.Intrinsics;
/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
import exoutil.ExoUtil;
import codec.CodecStarter;
import mediaevents.EventDispatcher;
import mediaevents.EventFormat;
import metadata.MetadataEvent;
import deferred.ProviderConstants;
import deferred.ProviderState;
import deferred.SingleProvider;
import provision.ProviderHolder;
import provision.ProviderValue;
import eventbus.EventData;
import eventbus.EventHandler;
import registry.ResourceRegistry;
import reporting.ErrorReporter;
import callbacks.CallbackHolder;
import installer.DelayedInstallTask;
import models.ModelSource;
*/

/**
 * Runnable that carries one of several deferred actions. Each constructor fixes the type together
 * with the classes of target and argument, and run() casts both by that type, so pairing a type
 * with other objects fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs on target and argument
    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (type) {
/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
            case 0:
                ViewTransition value = (ViewTransition) target;
                View[] valueView = (View[]) argument;
                // A key of -1 means no tag. Otherwise setTag needs a resource id as its key.
                if (value.p != -1) {
                    for (View v : valueView) {
                        // Every view gets the same kind of value, the nanoTime at the moment of
                        // the run.
                        v.setTag(value.p, System.nanoTime());
                    }
                }
                if (value.q != -1) {
                    for (View v : valueView) {
                        // Setting the tag to null clears whatever was stored under this key.
                        v.setTag(value.q, null);
                    }
                }
                break;
            case 1:
                String message = (String) target;
                Violation violation = (Violation) argument;
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                Intrinsics.checkNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", message), violation);
                // This throws the violation itself, so the thread that runs this task ends here,
                // and the error is logged first so it is still recorded.
                throw violation;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context extra = (Context) argument;
                Objects.requireNonNull(profileInstallerInitializer);
                Handler handler;
                // From API 28 the handler is asynchronous, so its messages are not held back by
                // sync barriers on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.Handler28.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // The bound is always 1000, so i falls in 0..999 and the delay in 5000..5999 ms.
                // For example, i = 250 posts the task 5250 ms later.
                int i = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DelayedInstallTask(extra, 0), (i + 5000));
                break;
            case 3:
                CallbackHolder value2 = (CallbackHolder) target;
                String value3 = (String) argument;
                // The result always comes with a new, empty list.
                value2.callback.onResult(value3, new ArrayList<>(0));
                break;
            case 4:
                androidx.window.layout.o_2.b_2 value4 = (androidx.window.layout.o_2.b_2) target;
                WindowLayoutInfo value5 = (WindowLayoutInfo) argument;
                Intrinsics.checkNotNull(value4, "this$0");
                Intrinsics.checkNotNull(value5, "$newLayoutInfo");
                value4.c.accept(value5);
                break;
            case 5:
                d0_2.a((IEventSubscriber) target, argument);
                break;
            case 6:
                t3_2.c((t3_2) target, (List) argument);
                break;
            case 7:
                BitmapCache cache = (BitmapCache) target;
                Bitmap bitmap = (Bitmap) argument;
                Handler handler1 = BitmapCache.HANDLER;
                Intrinsics.checkNotNull(cache, "this$0");
                Intrinsics.checkNotNull(bitmap, "$bitmap");
                // The bitmap goes back into the cache's pool for reuse.
                cache.pool.put(bitmap);
                break;
            case 8:
                Appboy.B((Appboy) target, (Context) argument);
                break;
            case 9:
                AppboyLruImageLoader.c_2.a((AppboyLruImageLoader.c_2) target, (Bitmap) argument);
                break;
            case 10:
                ContentCardsFragment.j((ContentCardsFragment) target, (Bundle) argument);
                break;
            case 11:
                InAppMessageImmersiveBaseView.a((InAppMessageImmersiveBaseView) target, (View) argument);
                break;
*/
            case 12:
                View root = (ConstraintLayout) target;
                PrideVexActivity prideVexActivity = (PrideVexActivity) argument;
                Intrinsics.checkNotNull(root, "$this_apply");
                Intrinsics.checkNotNull(prideVexActivity, "this$0");

                // Hide the layout and re-apply the current profile state
                root.setVisibility(View.GONE);
                // The state can be null when none has been set yet, and then the layout simply
                // stays hidden.
                ProfileState profileState = prideVexActivity.getHomeViewModel().profileState.getValue();
                if (profileState != null) {
                    prideVexActivity.updateProfileVisibility(profileState);
                }
                break;
/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
            case 13:
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParams = (JobParameters) argument;
                // Passing false tells the scheduler that the job is done and should not be
                // rescheduled.
                jobService.jobFinished(jobParams, false); // wantsReschedule
                break;
            case 14:
                final ExoPlayerImplInternal internalPlayer = (ExoPlayerImplInternal) target;
                final PlayerMessage message1 = (PlayerMessage) argument;

                // run() cannot throw checked exceptions, so a playback failure is logged and then
                // rethrown unchecked on the running thread.
                try {
                    internalPlayer.d(message1);
                } catch (ExoPlaybackException e) {
                    com.google.android.exoplayer2.util.b_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            case 15:
                final com.google.android.exoplayer2.audio.a_2.a_3 listeners = (com.google.android.exoplayer2.audio.a_2.a_3) target;
                final Exception val = (Exception) argument;

                listeners.b.V(val);
                break;
            case 16:
                CodecStarter validate = (CodecStarter) target;
                MediaCodec codec1 = (MediaCodec) argument;
                // Every run counts down pendingCount under the lock. When it reaches exactly zero
                // the codec is started, so with a count of 2 the first run leaves 1 and returns,
                // and the second starts it. Once released, runs change nothing.
                synchronized (validate.lock) {
                    if (validate.released) {
                        return;
                    }
                    validate.pendingCount--;
                    long i_validate = validate.pendingCount;

                    if (i_validate > 0) {
                        return;
                    } else if (i_validate < 0) {
                        validate.setError(new IllegalStateException());
                        return;
                    } else {
                        // The starter is reset even when the codec is null, and only then is start
                        // skipped.
                        validate.reset();
                        try {
                            if (codec1 != null) {
                                codec1.start();
                            }
                        } catch (IllegalStateException e_int_im) {
                            validate.setError(e_int_im);
                        } catch (Exception e_validate) {
                            validate.setError(new IllegalStateException(e_validate));
                        }
                    }
                }
                break;
            case 17:
                NullGuard.requireNull(this.target);
                AdsMediaSource.b_2 mediaSource = (AdsMediaSource.b_2) argument;

                throw new NullPointerException();
            case 18:
                AdsMediaSource.a_2 adRunnable = (AdsMediaSource.a_2) target;
                com.google.android.exoplayer2.source.i_2.a_2 mediaPeriod = (com.google.android.exoplayer2.source.i_2.a_2) argument;

                throw new NullPointerException();
            case 19:
                EventDispatcher.ListenerRegistration listener = (EventDispatcher.ListenerRegistration) target;
                EventFormat mediaSource3 = (EventFormat) argument;
                listener.dispatcher.onFormat(mediaSource3);
                break;
            case 20:
                EventDispatcher.ListenerRegistration listener2 = (EventDispatcher.ListenerRegistration) target;
                String message2 = (String) argument;
                listener2.dispatcher.onMessage(message2);
                break;
            case 21:
                EventDispatcher.ListenerRegistration listener3 = (EventDispatcher.ListenerRegistration) target;
                MetadataEvent message3 = (MetadataEvent) argument;
                listener3.dispatcher.onMetadata(message3);
                break;
            case 22:
                SingleProvider provider = (SingleProvider) target;
                ProviderValue provider2 = (ProviderValue) argument;
                // The value leaves UNSET only in the block below, so a second run for the same
                // provider throws here.
                if (provider.value != ProviderState.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                ProviderHolder.ProviderCallback callback;
                // The callback is taken and cleared under the lock, so it is handed out at most
                // once. It is then called after the lock is released.
                synchronized (provider) {
                    callback = provider.callback;
                    provider.callback = null;
                    provider.value = provider2;
                }
                callback.onProvided(provider2);
                break;
            case 23:
                ((EventHandler) ((Map.Entry) target).getKey()).handle((EventData) argument);
                break;
            case 24:
                ModelSource.ModelCallback callback1 = (ModelSource.ModelCallback) target;
                String s1 = (String) argument;
                callback1.onModel(s1);
                break;
            case 25:
                ResourceRegistry registry = (ResourceRegistry) target;
                Object resource = (Object) argument;
                // A null resource fails here with NullPointerException before the lock is taken.
                Objects.requireNonNull(resource, "null reference");
                // Both collections and the reporter are updated while the owner's lock is held, so
                // other holders of that lock never see the resource in only one of them.
                synchronized (registry.owner.lock) {
                    registry.pending.remove(resource);
                    registry.resources.remove(resource);
                    ErrorReporter.DEFAULT.onRemoved(resource);
                }
                break;
            case 26:
                VisualInsertBase ref = (VisualInsertBase) target;
                PendoCommand command = (PendoCommand) argument;
                VisualInsertBase.h(ref, command);
                break;
            case 27:
                GlideListener listener4 = (GlideListener) target;
                Drawable result = (Drawable) argument;
                GlideListener.a(listener4, result);
                break;
            // This covers type 28 from the Activity and Intent constructor, as well as any value
            // that no case lists.
            default:
                Activity target1 = (Activity) this.target;
                Intent argument1 = (Intent) this.argument;
                sdk.pendo.io.o6.c_2.d(target1, argument1);
                break;
*/
        }
    }

    /**
     * Type 28 has no case of its own and is handled by the default branch of run().
     */
/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
    public DispatchRunnable(Activity target, Intent argument) {
        this.type = 28;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(ViewTransition customTarget, View[] view_value) {
        this.type = 0;
        this.target = customTarget;
        this.argument = view_value;
    }
*/

    public DispatchRunnable(ConstraintLayout target, PrideVexActivity activity) {
        this.type = 12;
        this.target = target;
        this.argument = activity;
    }

/* Out of the build: R8 merged these library internals into this class; they reach members the real libraries keep private.
    public DispatchRunnable(ProfileInstallerInitializer target, Context context) {
        this.type = 2;
        this.target = target;
        this.argument = context;
    }

    public DispatchRunnable(androidx.window.layout.o_2.b_2 target, WindowLayoutInfo new_info) {
        this.type = 4;
        this.target = target;
        this.argument = new_info;
    }

    public DispatchRunnable(t3_2 store, List list) {
        this.type = 6;
        this.target = store;
        this.argument = list;
    }

    public DispatchRunnable(ModelSource.ModelCallback target, String s1) {
        this.type = 24;
        this.target = target;
        this.argument = s1;
    }

    public DispatchRunnable(Appboy appboy, Context target) {
        this.type = 8;
        this.target = appboy;
        this.argument = target;
    }

    public DispatchRunnable(IEventSubscriber target, Object message) {
        this.type = 5;
        this.target = target;
        this.argument = message;
    }

    public DispatchRunnable(AppboyLruImageLoader.c_2 target, Bitmap bitmap) {
        this.type = 9;
        this.target = target;
        this.argument = bitmap;
    }

    public DispatchRunnable(ContentCardsFragment fragment, Bundle bundle) {
        this.type = 10;
        this.target = fragment;
        this.argument = bundle;
    }

    public DispatchRunnable(InAppMessageImmersiveBaseView inAppMessageImmersiveBaseView, View view) {
        this.type = 11;
        this.target = inAppMessageImmersiveBaseView;
        this.argument = view;
    }

    public DispatchRunnable(JobInfoSchedulerService jobInfo, JobParameters jobParameter) {
        this.type = 13;
        this.target = jobInfo;
        this.argument = jobParameter;
    }

    public DispatchRunnable(com.google.android.exoplayer2.audio.a_2.a_3 audioSinkListenerHolder, Exception ex) {
        this.type = 15;
        this.target = audioSinkListenerHolder;
        this.argument = ex;
    }

    public DispatchRunnable(ExoPlayerImplInternal internalPlayer, PlayerMessage pMessage) {
        this.type = 14;
        this.target = internalPlayer;
        this.argument = pMessage;
    }

    public DispatchRunnable(BitmapCache cache, Bitmap definedBitmap) {
        this.type = 7;
        this.target = cache;
        this.argument = definedBitmap;
    }

    public DispatchRunnable(ResourceRegistry registry, Object resource) {
        this.type = 25;
        this.target = registry;
        this.argument = resource;
    }

    public DispatchRunnable(String s1, Violation violation) {
        this.type = 1;
        this.target = s1;
        this.argument = violation;
    }

    public DispatchRunnable(Map.Entry entry, EventData event_data) {
        this.type = 23;
        this.target = entry;
        this.argument = event_data;
    }

    public DispatchRunnable(SingleProvider provider, ProviderValue value) {
        this.type = 22;
        this.target = provider;
        this.argument = value;
    }

    public DispatchRunnable(VisualInsertBase base, PendoCommand command) {
        this.type = 26;
        this.target = base;
        this.argument = command;
    }

    public DispatchRunnable(GlideListener listener, Drawable result) {
        this.type = 27;
        this.target = listener;
        this.argument = result;
    }

    public DispatchRunnable(CodecStarter starter, MediaCodec codec) {
        this.type = 16;
        this.target = starter;
        this.argument = codec;
    }

    public DispatchRunnable(EventDispatcher.ListenerRegistration target, EventFormat format) {
        this.type = 19;
        this.target = target;
        this.argument = format;
    }

    public DispatchRunnable(EventDispatcher.ListenerRegistration target, String id) {
        this.type = 20;
        this.target = target;
        this.argument = id;
    }

    public DispatchRunnable(EventDispatcher.ListenerRegistration target, MetadataEvent metadata) {
        this.type = 21;
        this.target = target;
        this.argument = metadata;
    }
*/
}
