/*
 * Handles the two clicks of the timer-editing screen, picked by actionId: id 0 navigates up, and
 * every other id either saves the edited timer or, for users who are not premium, opens the
 * paywall. The save path reads the pending (time, count) pair from the view model's time LiveData
 * and writes it onto the view model's interval. It then sends the interval-count preference
 * through the user repository and sets the duration LiveData to true. Nothing is saved while the
 * time LiveData holds no value.
 */
package exercise.player;

import android.view.View;

import app.interactor.UserInteractor;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.pridevex.android.presentation.common.model.UiExerciseInterval;
import com.pridevex.android.presentation.exercise.EditTimerFragment;
import androidx.navigation.NavController;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.Map;
import java.util.Objects;

public final class EditTimerClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 means navigate up, and any other value means the
     * save-or-upgrade action.
     */
    public final int actionId;
    public final EditTimerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                EditTimerFragment editTimerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editTimerFragment, "this$0");
                NavController findNavControllerOrNull = AppUtilsKt.findNavControllerOrNull(editTimerFragment);
                if (findNavControllerOrNull != null) {
                    findNavControllerOrNull.navigateUp();
                    return;
                }
                return;
            default:
                EditTimerFragment editTimerFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(editTimerFragment2, "this$0");
                // Users who are not premium never reach the save path; they fall through to the
                // paywall navigation below instead.
                if (editTimerFragment2.getUserViewModel().isPremium()) {
                    EditTimerViewModel viewModel = editTimerFragment2.getViewModel();
                    Pair<Long, Integer> d2 = (Pair<Long, Integer>) viewModel.getTimeLiveData().getValue();
                    // With no pending pair the click does nothing at all: no save, no flag, no
                    // navigation.
                    if (d2 != null) {
                        viewModel.getInterval().setTime(d2.getFirst().longValue());
                        viewModel.getInterval().setCount(d2.getSecond().intValue());
                        UserInteractor userInteractor = viewModel.getRepository();
                        String str = viewModel.getUserId();
                        if (str != null) {
                            String identifier = viewModel.getExercise().getIdentifier();
                            // The preference is built from the interval at index 2 of the
                            // exercise's interval list, which is read separately from the
                            // getInterval() object updated above.
                            UiExerciseInterval values = (UiExerciseInterval) viewModel.getExercise().getIntervals().get(2);
                            Objects.requireNonNull(userInteractor);
                            Intrinsics.checkNotNullParameter(identifier, "identifier");
                            Intrinsics.checkNotNullParameter(values, "values");
                            // an unchanged count is stored as null
                            Map map;
                            // For example, original count 5 with current count 5 sends
                            // {intervalCount=null}, while current count 8 sends {intervalCount=8}.
                            if (values.getOriginalCount() == values.getCount()) {
                                map = MapsKt.mapOf(new Pair<>("intervalCount", null));
                            } else {
                                Integer count = values.getCount();
                                map = MapsKt.mapOf(new Pair<>("intervalCount", count));
                            }
                            userInteractor.getUserApi().setPreferenceExercises(str, identifier, map);
                            // The flag is raised only after the preference call returns, so
                            // observers of the duration LiveData run after the request has been
                            // issued.
                            viewModel.getDurationLiveData().setValue(Boolean.TRUE);
                            return;
                        }
                        // Reached only when the view model has no user id; the click throws here
                        // instead of saving.
                        Intrinsics.throwUninitializedPropertyAccessException("userId");
                        throw null;
                    }
                    return;
                }
                NavController findNavControllerOrNull2 = AppUtilsKt.findNavControllerOrNull(editTimerFragment2);
                if (findNavControllerOrNull2 != null) {
                    // The paywall source string is "Custom Interval-" followed by the exercise
                    // name from the nav args, for example "Custom Interval-Plank".
                    AppUtilsKt.navigateToPaywall(findNavControllerOrNull2, "Custom Interval-" + editTimerFragment2.getNavArgs().getExercise().getName(), false, null);
                    return;
                }
                return;
        }
    }

    public EditTimerClickListener(EditTimerFragment editTimerFragment, int i) {
        this.actionId = i;
        this.fragment = editTimerFragment;
    }
}
