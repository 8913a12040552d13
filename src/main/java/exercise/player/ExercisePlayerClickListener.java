/*
 * Dispatches the clicks of the exercise player screen by actionId, with one branch per button, all
 * acting on the same fragment. Ids 0 to 7 cover the download-in-progress dialog, opening the timer
 * editor, stopping the player, sharing, toggling the favorite, closing, play/pause or the paywall,
 * and showing the info screen. Any other id hides the info screen. Sharing and the favorite toggle
 * run as coroutines: sharing in the fragment's lifecycle scope, and the toggle in the view model's
 * scope.
 */
package exercise.player;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.pridevex.android.databinding.FragmentExercisePlayerBinding;
import app.download2.CacheManager;
import app.extensions.AppUtils;
import app.extensions.ViewUtils;
import app.navigation.AppNavDirections;
import app.util.AppUtilsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.pridevex.android.R;
import com.pridevex.android.presentation.common.model.DialogOptions;
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ExercisePlayerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 7 falls to the default, which hides
     * the info screen.
     */
    public final int actionId;
    public final ExercisePlayerFragment fragment;

    public ExercisePlayerClickListener(ExercisePlayerFragment exercisePlayerFragment, int i) {
        this.actionId = i;
        this.fragment = exercisePlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ExercisePlayerFragment exercisePlayerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment, "this$0");
                // The dialog appears only while the cache manager reports busy. A non-null
                // downloadDialog keeps repeated clicks from stacking dialogs.
                if (CacheManager.INSTANCE.getBusy() && exercisePlayerFragment.downloadDialog == null) {
                    Context requireContext = exercisePlayerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The dialog is stored on the fragment, and its secondary-action and dismiss
                    // callbacks are built from that same fragment.
                    exercisePlayerFragment.downloadDialog = ViewUtils.createDialog(exercisePlayerFragment, new DialogOptions(AppUtils.getDrawable(requireContext, R.drawable.ic_download), exercisePlayerFragment.getString(R.string.downloading), exercisePlayerFragment.getString(R.string.downloading_description), null, exercisePlayerFragment.getString(R.string.cancel), null, new SecondaryActionReference(exercisePlayerFragment), new DismissCallbackReference(exercisePlayerFragment), true, true, false, false));
                    return;
                }
                return;
            case 1:
                ExercisePlayerFragment exercisePlayerFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment2, "this$0");
                NavController findNavControllerOrNull = AppUtilsKt.findNavControllerOrNull(exercisePlayerFragment2);
                if (findNavControllerOrNull != null) {
                    // Passes the current darkTheme argument and the view model's exercise to the
                    // editor; without a nav controller the click is ignored.
                    AppUtilsKt.navigateSafely(findNavControllerOrNull, new AppNavDirections.ToEditTimerDirections(exercisePlayerFragment2.getArgs().isDarkTheme(), exercisePlayerFragment2.getViewModel().getExercise()), null, 2);
                    return;
                }
                return;
            case 2:
                ExercisePlayerFragment exercisePlayerFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment3, "this$0");
                exercisePlayerFragment3.getViewModel().stopPlayer(true);
                return;
            case 3:
                ExercisePlayerFragment exercisePlayerFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment4, "this$0");
                // Launched in the fragment's lifecycle scope, so the share work is cancelled when
                // the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exercisePlayerFragment4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExecuteShareCoroutineKt.executeShare(exercisePlayerFragment4, continuation));
                return;
            case 4:
                ExercisePlayerFragment exercisePlayerFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment5, "this$0");
                ExercisePlayerViewModel viewModel = exercisePlayerFragment5.getViewModel();
                Objects.requireNonNull(viewModel);
                // Runs in the view model's scope, so the toggle is cancelled only when the view
                // model is cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ToggleFavoriteCoroutine(viewModel).invoke(continuation));
                return;
            case 5:
                ExercisePlayerFragment exercisePlayerFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment6, "this$0");
                exercisePlayerFragment6.closeScreen();
                return;
            case 6:
                ExercisePlayerFragment exercisePlayerFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment7, "this$0");
                // areEqual treats a null blocked value as not blocked, so a click before any value
                // arrives goes to the motion transitions below.
                if (Intrinsics.areEqual(exercisePlayerFragment7.getViewModel().getBlockedLiveData().getValue(), Boolean.TRUE)) {
                    NavController findNavControllerOrNull2 = AppUtilsKt.findNavControllerOrNull(exercisePlayerFragment7);
                    if (findNavControllerOrNull2 != null) {
                        // This is the string nav argument named context, not an Android Context,
                        // and it is passed unchanged to navigateToPaywall.
                        String context = exercisePlayerFragment7.getArgs().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "args.context");
                        AppUtilsKt.navigateToPaywall(findNavControllerOrNull2, context, false, null);
                        return;
                    }
                    return;
                }
                ViewBinding binding = exercisePlayerFragment7.getBinding();
                // checkNotNull throws if the fragment's view binding is already gone.
                Intrinsics.checkNotNull(binding);
                MotionLayout motionLayout = ((FragmentExercisePlayerBinding) binding).playerMotionLayout;
                int currentState = motionLayout.getCurrentState();
                // The transition depends on the current state. init or initV2 go to the player,
                // player and playerV2 go to pause, and playerPause goes back to the player. Any other state
                // ignores the click.
                if (ArraysKt.contains(new Integer[]{Integer.valueOf((int) R.id.init), Integer.valueOf((int) R.id.initV2)}, Integer.valueOf(currentState))) {
                    // setTransition must come before transitionToEnd so that the chosen transition
                    // runs rather than whichever one was set last.
                    motionLayout.setTransition(R.id.transInitToPlayer);
                    motionLayout.transitionToEnd();
                    return;
                } else if (currentState == R.id.player) {
                    motionLayout.setTransition(R.id.transPlayerToPlayerPause);
                    motionLayout.transitionToEnd();
                    return;
                } else if (currentState == R.id.playerV2) {
                    motionLayout.setTransition(R.id.transPlayerV2ToPlayerPause);
                    motionLayout.transitionToEnd();
                    return;
                } else if (currentState == R.id.playerPause) {
                    motionLayout.setTransition(R.id.transPlayerPauseToPlayer);
                    motionLayout.transitionToEnd();
                    return;
                } else {
                    return;
                }
            case 7:
                ExercisePlayerFragment exercisePlayerFragment8 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment8, "this$0");
                exercisePlayerFragment8.showInfoScreen();
                return;
            default:
                ExercisePlayerFragment exercisePlayerFragment9 = this.fragment;
                Intrinsics.checkNotNullParameter(exercisePlayerFragment9, "this$0");
                exercisePlayerFragment9.hideInfoScreen();
                return;
        }
    }
}
