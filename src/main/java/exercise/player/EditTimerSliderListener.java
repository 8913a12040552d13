/*
 * Turns each slider move on the timer-editing screen into a (time, count) pair and posts it to the
 * view model's time LiveData. Both values are measured from the interval's original time and
 * count.
 */
package exercise.player;

import kotlin.jvm.internal.Intrinsics;
import com.pridevex.android.presentation.common.model.UiExerciseInterval;
import com.pridevex.android.presentation.exercise.EditTimerFragment;
import com.google.android.material.slider.Slider;
import kotlin.Pair;

public final class EditTimerSliderListener implements Slider.OnChangeListener {
    public final EditTimerFragment fragment;

    @Override
    public final void onValueChange(Slider obj, float f2, boolean z) {
        EditTimerFragment editTimerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editTimerFragment, "this$0");
        EditTimerViewModel viewModel = editTimerFragment.getViewModel();
        UiExerciseInterval interval = viewModel.getInterval();
        // Example: original count 5, original time 300, time per count 60 and the slider at 8 give
        // a delta of 3, time 300 + 180 = 480 and count 8. The casts truncate fractional slider
        // values.
        float originalCount = f2 - interval.getOriginalCount();
        viewModel.getTimeLiveData().setValue(new Pair<>(Long.valueOf(interval.getOriginalTime() + ((long) (viewModel.getTimePerCount() * originalCount))), Integer.valueOf((int) (interval.getOriginalCount() + originalCount))));
    }

    public EditTimerSliderListener(EditTimerFragment editTimerFragment) {
        this.fragment = editTimerFragment;
    }
}
