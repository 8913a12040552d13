/*
 * Reacts to four live values of the main activity and applies each one to the floating profile
 * views or to background work. The kind fixed at construction picks the branch, so each value
 * needs an instance with the matching kind, and the value is cast to that branch's type. Every
 * view access goes through the activity's binding, which must be set before values arrive, or the
 * Kotlin intrinsic throws. Premium changes start billing and notification work; state changes fade
 * the leading image and update visibility; image and info changes update the picture, the level
 * and an animated progress bar.
 */
package app.premium;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.lifecycle.Observer;

import com.pridevex.android.presentation.PrideVexActivity;
import com.pridevex.android.presentation.profile.model.ProfileInfo;
import com.pridevex.android.presentation.profile.model.ProfileState;

import kotlin.math.MathKt;
import com.pridevex.android.databinding.ActivityPrideVexBinding;
import app.coroutines.CoroutineLaunchersKt;
import app.deeplink.ApiSyncViewModel;
import app.deeplink.HttpRequestCollector;
import app.deeplink.NotificationsManagerViewModel;
import app.deeplink.NotificationsRunContinuation;
import app.extensions.AppUtils;
import androidx.lifecycle.ViewModelKt;
import app.util.ViewUtils;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Observes the activity's live values; the kind selects which value is handled:
 * 0 premium flag, 1 profile state, 2 profile image, other profile info.
 */
public final class ProfileObserver implements Observer {
    /**
     * Chosen by the caller; any value other than 0, 1 and 2 takes the profile info branch, so the
     * value must then be a ProfileInfo.
     */
    public final int kind;
    public final PrideVexActivity activity;

    public ProfileObserver(PrideVexActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Used only by the profile info branch as the animation start; it stays 0 unless the bar
        // is at or below the target.
        float startProgress = 0.0F;
        // Visibility flag for a shown image, compared against the wanted flag in the state branch.
        int one = 1;
        switch (this.kind) {
            case 0:
                PrideVexActivity activity = this.activity;
                Boolean bool = (Boolean) value;
                int NO_FLAGS = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null premium flag throws here; false does nothing at all, so work started by
                // an earlier true keeps running.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    CheckPremiumStateViewModel pushViewModel = activity.getPushViewModel();
                    // Each true value passes a new BillingSetupListener for the push view model.
                    pushViewModel.billingClient.startConnection(new BillingSetupListener(pushViewModel));
                    ApiSyncViewModel apiSyncViewModel = activity.getNotificationViewModel();
                    Objects.requireNonNull(apiSyncViewModel);
                    // Launched in the view model's scope, so it ends when that view model is
                    // cleared.
                    CoroutineLaunchersKt.launch(ViewModelKt.getViewModelScope(apiSyncViewModel),
                            new HttpRequestCollector(apiSyncViewModel, null));
                    NotificationsManagerViewModel notificationsViewModel =
                            activity.getSettingsViewModel();
                    // Any earlier notifications job is cancelled before the new one is stored, so
                    // repeated true values leave only the newest job uncancelled.
                    Job job = notificationsViewModel.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    notificationsViewModel.job = CoroutineLaunchersKt.launch(
                            ViewModelKt.getViewModelScope(notificationsViewModel),
                            new NotificationsRunContinuation(notificationsViewModel, null));
                }
                return;
            case 1:
                PrideVexActivity activity2 = this.activity;
                ProfileState state = (ProfileState) value;
                int NO_FLAGS2 = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null state hides the whole floating profile and skips both
                // the image fade and updateProfileVisibility.
                if (state == null) {
                    // binding stays null until the activity sets it; reading it earlier makes the
                    // intrinsic throw UninitializedPropertyAccessException, and the throw null
                    // after it is never reached. The same guard precedes each later read.
                    ActivityPrideVexBinding multiSlotBinding = activity2.binding;
                    if (multiSlotBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View floatingProfileLayout = multiSlotBinding.floatingContainer
                            .floatingProfileLayout;
                    Intrinsics.checkNotNullExpressionValue(floatingProfileLayout,
                            "binding.floatingContainer.floatingProfileLayout");
                    floatingProfileLayout.setVisibility(View.GONE);
                } else {
                    // The leading image, the shortcuts toggle, shows wherever the floating profile does.
                    int i = state != ProfileState.HIDE ? 1 : 0;
                    ActivityPrideVexBinding multiSlotBinding2 = activity2.binding;
                    if (multiSlotBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = multiSlotBinding2.floatingContainer
                            .leadingImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "");
                    // Animating only when the shown state differs
                    // from the wanted one keeps repeated states from restarting the fade.
                    if ((imageView.getVisibility() != View.VISIBLE ? 0 : one) != i) {
                        Resources resources = imageView.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        long defaultAnimationDuration = AppUtils.getDefaultAnimationDuration(resources);
                        if (i != 0) {
                            // Alpha is set to 0 before the view becomes visible, so the fade
                            // always starts from fully transparent.
                            imageView.setAlpha(0.0f);
                            imageView.setVisibility(View.VISIBLE);
                            imageView.animate().alpha(1.0f).setDuration(defaultAnimationDuration).start();
                        } else {
                            // Visibility changes to GONE only in the end action, so the image
                            // keeps its place while it fades.
                            imageView.animate().alpha(0.0f).setDuration(defaultAnimationDuration).withEndAction(() -> imageView.setVisibility(View.GONE))
                                    .start();
                        }
                    }
                    // Called for every non-null state, whether or not the image animated.
                    activity2.updateProfileVisibility(state);
                }
                return;
            case 2:
                PrideVexActivity activity3 = this.activity;
                int NO_FLAGS3 = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // A null image is ignored, so the previous picture stays.
                if (value != null) {
                    Context applicationContext = activity3.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    ActivityPrideVexBinding multiSlotBinding3 = activity3.binding;
                    if (multiSlotBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView profileImageView = multiSlotBinding3.floatingContainer
                            .profileImageView;
                    Intrinsics.checkNotNullExpressionValue(profileImageView, "binding.floatingContainer.profileImageView");
                    // The application context is passed here, not the activity itself.
                    ViewUtils.loadImageWithDefaults(applicationContext, value, null,
                            null, profileImageView, false, false,
                            true, true, null);
                }
                return;
            default:
                PrideVexActivity activity4 = this.activity;
                ProfileInfo profileInfo = (ProfileInfo) value;
                int NO_FLAGS4 = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // A null info leaves the title and the bar as they were.
                if (profileInfo != null) {
                    ActivityPrideVexBinding multiSlotBinding4 = activity4.binding;
                    if (multiSlotBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The title shows the current level as plain digits.
                    multiSlotBinding4.floatingContainer.titleText
                            .setText(String.valueOf(profileInfo.getCurrentLevel()));
                    ActivityPrideVexBinding multiSlotBinding5 = activity4.binding;
                    if (multiSlotBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The maximum is set before any progress animates, so the new progress is
                    // measured against the new total.
                    multiSlotBinding5.floatingContainer.progressSeekBar
                            .setMax(profileInfo.getTotalProgress());
                    ActivityPrideVexBinding multiSlotBinding6 = activity4.binding;
                    if (multiSlotBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View floatingProfileLayout2 = multiSlotBinding6.floatingContainer
                            .floatingProfileLayout;
                    Intrinsics.checkNotNullExpressionValue(floatingProfileLayout2,
                            "binding.floatingContainer.floatingProfileLayout");
                    // Before the layout has been laid out, or while a layout is pending, the
                    // update is handed to a ProfileLayoutListener holding the same info instead of
                    // animating now.
                    if (!ViewCompat.isLaidOut(floatingProfileLayout2)
                            || floatingProfileLayout2.isLayoutRequested()) {
                        floatingProfileLayout2.addOnLayoutChangeListener(
                                new ProfileLayoutListener(activity4, profileInfo));
                    } else {
                        ActivityPrideVexBinding multiSlotBinding7 = activity4.binding;
                        if (multiSlotBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The bar's progress is rounded before the comparison; for example, 49.6
                        // against a target of 50 counts as equal, and no animation starts.
                        if (MathKt.roundToInt(multiSlotBinding7.floatingContainer
                                .progressSeekBar.getProgress()) != profileInfo.getProgress()) {
                            ActivityPrideVexBinding multiSlotBinding8 = activity4.binding;
                            if (multiSlotBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The animation starts from the current progress when it is at or
                            // below the target, and from 0 when it is above: 30 toward 50 animates
                            // from 30 to 50, while 70 toward 20 restarts at 0 and climbs to 20.
                            if (!(multiSlotBinding8.floatingContainer
                                    .progressSeekBar.getProgress() > profileInfo.getProgress())) {
                                ActivityPrideVexBinding multiSlotBinding9 = activity4.binding;
                                if (multiSlotBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                startProgress = multiSlotBinding9.floatingContainer
                                        .progressSeekBar.getProgress();
                            }
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(startProgress, profileInfo.getProgress());
                            // Each animated value goes to a ProgressAnimatorListener bound to the
                            // activity.
                            ofFloat.addUpdateListener(new ProgressAnimatorListener(activity4));
                            Resources resources2 = activity4.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                            // Runs for four times the default animation duration read from the
                            // resources.
                            ofFloat.setDuration(AppUtils.getDefaultAnimationDuration(resources2) * 4);
                            ofFloat.start();
                        }
                    }
                }
                return;
        }
    }

}
