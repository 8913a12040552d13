/*
 * Feeds the values emitted by several of a BelriToFragment's observed streams into the fragment's
 * views, into its player and class-cache view models, and into its current alert dialog. Each
 * instance is bound to one fragment and one fixed type. onChanged casts the incoming value to
 * whatever that type's branch expects, so a value of the wrong kind fails with ClassCastException.
 * The branches that touch views read the fragment's binding and throw if it is null, so these
 * observers must receive values only while the fragment's view exists. The media-state branch
 * shares the fragment's dialog slot: it dismisses whatever dialog is stored there before storing
 * the next one, and on success it sets the player view model's playback-ready flag.
 */
package belrito;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.databinding.FragmentBelriToBinding;
import app.extensions.AppUtils;
import app.extensions.ViewUtils;
import app.logging.CrashlyticsLogger;
import app.logging.Logger;
import app.logging.LoggerProvider;
import androidx.core.view.ViewKt;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import kotlin.Pair;
import kotlin.Triple;

import com.pridevex.android.R;
import com.pridevex.android.domain.model.classes.CacheableMedia;
import com.pridevex.android.presentation.classes.BelriToFragment;
import com.pridevex.android.presentation.common.model.CacheableMediaState;
import com.pridevex.android.presentation.common.model.DialogOptions;
import com.pridevex.android.presentation.common.model.DownloadConnectionError;
import com.pridevex.android.presentation.common.model.DownloadRunning;
import com.pridevex.android.presentation.common.model.DownloadSuccess;
import com.pridevex.android.presentation.common.model.UnavailableError;
import com.pridevex.android.presentation.common.view.ExtendedPlayerView;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * One observer class serves several LiveData streams of BelriToFragment. The int passed in
 * picks the stream: 0 to 6 each have a case, and any other value is handled as a
 * CacheableMediaState.
 */
public final class BelriToObserver implements Observer<Object> {

    public final int type;
    public final BelriToFragment fragment;

    public BelriToObserver(BelriToFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    // Each instance handles one of the fragment's observed streams, selected by type.
    @Override
    public final void onChanged(Object o) {
        // Each branch first checks the fragment with checkNotNullParameter, so a null fragment
        // throws NullPointerException before the cast value is used.
        switch (this.type) {
            case 0: {
                ViewBindingFragment viewBindingFragment = this.fragment;
                // A null title is not filtered out and goes to setText unchanged.
                String title = (String) o;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                ViewBinding binding = viewBindingFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((FragmentBelriToBinding) binding).titleTextView.setText(title);
                return;
            }
            case 1: {
                ViewBindingFragment viewBindingFragment = this.fragment;
                // There is no null check here, unlike the audio player branch, so a null player is
                // passed to the video view's setPlayer as it is.
                Player player = (Player) o;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                ViewBinding binding = viewBindingFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((FragmentBelriToBinding) binding).videoPlayerView.setPlayer(player);
                return;
            }
            case 2: {
                ViewBindingFragment viewBindingFragment = this.fragment;
                // The value is a color resource ID, not a color; it is resolved to a color int
                // below through the player view's context. A null value throws at the not-null
                // check. If the player view has no seek bar, the value is dropped.
                Integer color = (Integer) o;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                ViewBinding binding = viewBindingFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ExtendedPlayerView playerView = ((FragmentBelriToBinding) binding).audioPlayerView;
                Intrinsics.checkNotNullExpressionValue(color, "it");
                int intValue = color;
                CircularSeekBar seekBar = playerView.getSeekBar();
                if (seekBar != null) {
                    Context context = playerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // ContextCompat.getColor throws Resources.NotFoundException when the ID does
                    // not name a color resource.
                    seekBar.setCircleProgressColor(androidx.core.content.ContextCompat.getColor(context, intValue));
                }
                return;
            }
            case 3: {
                ViewBindingFragment viewBindingFragment = this.fragment;
                // The pair holds two booleans. The first drives the top block, the playback
                // controls, the title and the back button; the second drives only the done text. A
                // null pair leaves every view as it was.
                Pair visibility = (Pair) o;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                if (visibility != null) {
                    Logger logger = LoggerProvider.logger;
                    String message = visibility.toString();
                    Objects.requireNonNull((CrashlyticsLogger) logger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    ViewBinding binding = viewBindingFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    View topBlockView = ((FragmentBelriToBinding) binding).topBlockView;
                    Intrinsics.checkNotNullExpressionValue(topBlockView, "binding.topBlockView");
                    // The top block uses the inverse of the first flag. For example, Pair(true,
                    // false) hides the top block and the done text and shows the controls, the
                    // title and the back button.
                    topBlockView.setVisibility(((Boolean) visibility.getFirst()).booleanValue() ? View.GONE : View.VISIBLE);
                    ViewBinding binding1 = viewBindingFragment.getBinding();
                    Intrinsics.checkNotNull(binding1);
                    ExtendedPlayerView playerView = ((FragmentBelriToBinding) binding1).audioPlayerView;
                    boolean controlsVisible = (Boolean) visibility.getFirst();
                    ImageView forwardImageView = playerView.getFastForwardButton();
                    if (forwardImageView != null) {
                        // ViewKt.setVisible maps false to GONE rather than INVISIBLE, so hidden
                        // controls take no layout space. Any control getter that returns null is
                        // skipped.
                        ViewKt.setVisible(forwardImageView, controlsVisible);
                    }
                    ImageView rewindImageView = playerView.getRewindButton();
                    if (rewindImageView != null) {
                        ViewKt.setVisible(rewindImageView, controlsVisible);
                    }
                    ImageView pauseImageView = playerView.getPauseButton();
                    if (pauseImageView != null) {
                        ViewKt.setVisible(pauseImageView, controlsVisible);
                    }
                    ImageView playImageView = playerView.getPlayButton();
                    if (playImageView != null) {
                        ViewKt.setVisible(playImageView, controlsVisible);
                    }
                    CircularSeekBar seekBar = playerView.getSeekBar();
                    if (seekBar != null) {
                        ViewKt.setVisible(seekBar, controlsVisible);
                    }
                    ViewBinding binding2 = viewBindingFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    TextView doneTextView = ((FragmentBelriToBinding) binding2).doneTextView;
                    Intrinsics.checkNotNullExpressionValue(doneTextView, "binding.doneTextView");
                    ViewKt.setVisible(doneTextView, (Boolean) visibility.getSecond());
                    ViewBinding binding3 = viewBindingFragment.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    TextView titleTextView = ((FragmentBelriToBinding) binding3).titleTextView;
                    Intrinsics.checkNotNullExpressionValue(titleTextView, "binding.titleTextView");
                    ViewKt.setVisible(titleTextView, (Boolean) visibility.getFirst());
                    ViewBinding binding4 = viewBindingFragment.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    ImageView backImageView = ((FragmentBelriToBinding) binding4).backImageView;
                    Intrinsics.checkNotNullExpressionValue(backImageView, "binding.backImageView");
                    ViewKt.setVisible(backImageView, (Boolean) visibility.getFirst());
                }
                return;
            }
            case 4: {
                BelriToFragment belriToFragment = this.fragment;
                Player player = (Player) o;
                Intrinsics.checkNotNullParameter(belriToFragment, "this$0");
                // A null player is ignored, so the view model keeps whatever notification manager
                // it was given before.
                if (player != null) {
                    ViewBinding binding = belriToFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((FragmentBelriToBinding) binding).audioPlayerView.setPlayer(player);
                    BelriToViewModel viewModel = belriToFragment.getPlayerViewModel();
                    Context requireContext = belriToFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Objects.requireNonNull(viewModel);
                    // The notification's media description comes from a NotificationProvider built
                    // over the player view model.
                    NotificationProvider descriptionAdapter = new NotificationProvider(viewModel);
                    // Following the builder's parameters, 3289 is the notification ID and the
                    // string is the notification channel ID. Every non-null player emission builds
                    // a new manager with these values.
                    PlayerNotificationManager notificationManager = new PlayerNotificationManager.Builder(requireContext, 3289, "classes_channel")
                            .setMediaDescriptionAdapter(descriptionAdapter)
                            .build();
                    // Public on the lock screen, with only play/pause, rewind and fast forward.
                    notificationManager.setVisibility(1);
                    notificationManager.setUsePreviousAction(false);
                    notificationManager.setUseNextAction(false);
                    notificationManager.setUseStopAction(false);
                    notificationManager.setPlayer(player);
                    // The view model keeps the manager; this observer holds no reference to it
                    // after returning.
                    viewModel.setNotificationManager(notificationManager);
                }
                return;
            }
            case 5: {
                BelriToFragment belriToFragment = this.fragment;
                List list = (List) o;
                Intrinsics.checkNotNullParameter(belriToFragment, "this$0");
                // A null list is ignored. Otherwise the whole list goes to the class-cache view
                // model, with false as the second argument.
                if (list != null) {
                    ClassCacheViewModel itemsAdapter = belriToFragment.getClassViewModel();
                    Objects.requireNonNull(itemsAdapter);
                    itemsAdapter.cacheItems(list, false);
                }
                return;
            }
            case 6: {
                BelriToFragment belriToFragment = this.fragment;
                Triple mediaRequest = (Triple) o;
                Intrinsics.checkNotNullParameter(belriToFragment, "this$0");
                if (mediaRequest != null) {
                    BelriToViewModel viewModel = belriToFragment.getPlayerViewModel();
                    // The task receives the media from getFirst() first and the media from getSecond() second, in
                    // that order.
                    CacheableMedia firstMedia = (CacheableMedia) mediaRequest.getFirst();
                    CacheableMedia secondMedia = (CacheableMedia) mediaRequest.getSecond();
                    String identifier = (String) mediaRequest.getThird();
                    Objects.requireNonNull(viewModel);
                    // The identifier taken from getThird() must not be null, or this check throws before
                    // the task is launched.
                    Intrinsics.checkNotNullParameter(identifier, "identifier");
                    // run() is called directly, so the task body executes inside onChanged, on the
                    // thread that delivers the value.
                    new InitializePlayerCoroutine(firstMedia, secondMedia, viewModel, identifier).run();
                }
                return;
            }
            default: {
                BelriToFragment belriToFragment = this.fragment;
                // toString is called on the state below, so a null state throws
                // NullPointerException before any branch is chosen.
                CacheableMediaState cacheableMediaState = (CacheableMediaState) o;
                Intrinsics.checkNotNullParameter(belriToFragment, "this$0");
                Logger logger = LoggerProvider.logger;
                String message = cacheableMediaState.toString();
                Objects.requireNonNull((CrashlyticsLogger) logger);
                Intrinsics.checkNotNullParameter(message, "msg");
                if (Intrinsics.areEqual(cacheableMediaState, DownloadSuccess.INSTANCE)) {
                    MutableStateFlow playbackReadyState = belriToFragment.getPlayerViewModel().getPlaybackReadyState();
                    Object previous;
                    // Atomically mark playback as ready.
                    do {
                        // The loop reads the value again and retries whenever another writer
                        // changes it between getValue and compareAndSet. It always ends with TRUE,
                        // whatever the previous value was.
                        previous = playbackReadyState.getValue();
                        Boolean ready = (Boolean) previous;
                    } while (!playbackReadyState.compareAndSet(previous, Boolean.TRUE));
                    // On success the showing dialog is dismissed, but the fragment's dialog
                    // reference is not replaced.
                    AlertDialog alertDialog2 = belriToFragment.getDialog();
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                } else {
                    // Every other state first dismisses the showing dialog, so that replacing the
                    // reference below never leaves a dialog on screen that nothing tracks.
                    AlertDialog alertDialog3 = belriToFragment.getDialog();
                    if (alertDialog3 != null) {
                        alertDialog3.dismiss();
                    }
                    AlertDialog alertDialog;
                    // States are matched by equality against their shared instances, in this
                    // order, and the first match wins.
                    if (Intrinsics.areEqual(cacheableMediaState, DownloadRunning.INSTANCE)) {
                        Context requireContext = belriToFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Drawable drawable = AppUtils.getDrawable(requireContext, R.drawable.ic_download);
                        String string = belriToFragment.getString(R.string.downloading);
                        String string2 =
                                belriToFragment.getString(R.string.downloading_description);
                        String string3 = belriToFragment.getString(R.string.cancel);
                        // Each of the three callback objects holds the fragment, so the dialog's
                        // buttons and its dismissal act on that fragment.
                        SecondaryActionDialogRef secondaryAction = new SecondaryActionDialogRef(belriToFragment);
                        MainActionDialogRef mainAction = new MainActionDialogRef(belriToFragment);
                        DismissDialogRef dismissAction = new DismissDialogRef(belriToFragment);
                        // This differs from the two error dialogs below: it passes null where they
                        // pass the try-again text, and true where they pass false as the first
                        // flag.
                        alertDialog = ViewUtils.createDialog(belriToFragment, new DialogOptions(drawable, string, string2, null, string3, mainAction, secondaryAction, dismissAction, true, true, false, false));
                    } else if (Intrinsics.areEqual(cacheableMediaState, DownloadConnectionError.INSTANCE)) {
                        Context requireContext2 = belriToFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        Drawable drawable2 = AppUtils.getDrawable(requireContext2, R.drawable.ic_connection_error);
                        String string4 = belriToFragment.getString(R.string.connection_error);
                        String string5 =
                                belriToFragment.getString(R.string.connection_error_description);
                        String string6 = belriToFragment.getString(R.string.try_again);
                        String string7 = belriToFragment.getString(R.string.cancel);
                        SecondaryActionDialogRef2 secondaryAction2 = new SecondaryActionDialogRef2(belriToFragment);
                        MainActionDialogRef2 mainAction2 = new MainActionDialogRef2(belriToFragment);
                        DismissDialogRef2 dismissAction2 = new DismissDialogRef2(belriToFragment);
                        alertDialog = ViewUtils.createDialog(belriToFragment, new DialogOptions(drawable2, string4, string5, string6, string7, mainAction2, secondaryAction2, dismissAction2, false, true, false, false));
                    } else if (Intrinsics.areEqual(cacheableMediaState, UnavailableError.INSTANCE)) {
                        Context requireContext3 = belriToFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        Drawable drawable3 = AppUtils.getDrawable(requireContext3, R.drawable.ic_unavailable);
                        String string8 = belriToFragment.getString(R.string.unavailable);
                        String string9 =
                                belriToFragment.getString(R.string.unavailable_error_description);
                        String string10 = belriToFragment.getString(R.string.try_again);
                        String string11 = belriToFragment.getString(R.string.cancel);
                        SecondaryActionDialogRef3 secondaryAction3 = new SecondaryActionDialogRef3(belriToFragment);
                        MainActionDialogRef3 mainAction3 = new MainActionDialogRef3(belriToFragment);
                        DismissDialogRef3 dismissAction3 = new DismissDialogRef3(belriToFragment);
                        alertDialog = ViewUtils.createDialog(belriToFragment, new DialogOptions(drawable3, string8, string9, string10, string11, mainAction3, secondaryAction3, dismissAction3, false, true, false, false));
                    } else {
                        // For a state matching none of the above, the old dialog was already
                        // dismissed and null is stored, so no dialog remains.
                        alertDialog = null;
                    }
                    // All three non-success outcomes store their result here, so after any
                    // non-success state the fragment's dialog reference matches the last such
                    // state.
                    belriToFragment.setDialog(alertDialog);
                }
                return;
            }
        }
    }
}
