/*
 * Sends time picker changes to one of four screens, chosen by the constructor that built the
 * listener. Each constructor stores its target together with a kind number. onTimeChanged casts
 * the target back according to that number and writes the picked hour and minute into that
 * screen's view model state.
 */
package app.reminder;

import android.widget.TimePicker;

import com.pridevex.android.presentation.common.model.UiExerciseReminder;
import com.pridevex.android.presentation.create_reminder.CreateReminderFragment;
import com.pridevex.android.presentation.exercise.MakeHabitFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import onboarding.WizardViewHolder;
import onboarding.WizardViewHolder.GetUpViewHolder;
import onboarding.WizardViewHolder.GoToBedViewHolder;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final Object target;
    /**
     * Set from 0 to 3 by the constructors; onTimeChanged chooses the cast for target by this
     * number, so kind and target type must stay paired.
     */
    public final int kind;

    public TimeChangedListener(CreateReminderFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public TimeChangedListener(MakeHabitFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public TimeChangedListener(GetUpViewHolder viewHolder) {
        this.kind = 2;
        this.target = viewHolder;
    }

    public TimeChangedListener(GoToBedViewHolder viewHolder) {
        this.kind = 3;
        this.target = viewHolder;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        switch (this.kind) {
            case 0: {
                CreateReminderFragment fragment = (CreateReminderFragment) this.target;
                // The state holds a Pair of hour then minute, so 7:30 is stored as (7, 30).
                MutableStateFlow selectedTime = fragment.getViewModel().getTimeState();
                Object current;
                // retry until the picked time replaces the current value
                do {
                    current = selectedTime.getValue();
                } while (!selectedTime.compareAndSet(current, new kotlin.Pair<>(hour, minute)));
                return;
            }
            case 1: {
                MakeHabitFragment fragment = (MakeHabitFragment) this.target;
                // Edits the current reminder object in place instead of posting a new value.
                // Nothing happens when the live data holds no reminder yet.
                UiExerciseReminder reminder = (UiExerciseReminder) fragment.getViewModel().getReminderLiveData().getValue();
                if (reminder != null) {
                    reminder.setHour(hour);
                    reminder.setMinute(minute);
                }
                return;
            }
            case 2: {
                WizardViewHolder holder = (GetUpViewHolder) this.target;
                holder.getViewModel().getOnboardingInfo().setGetUpTime(new kotlin.Pair<>(hour, minute));
                return;
            }
            // Only the go-to-bed constructor sets kind 3, the one value left after the cases
            // above.
            default: {
                WizardViewHolder holder = (GoToBedViewHolder) this.target;
                holder.getViewModel().getOnboardingInfo().setGoToBedTime(new kotlin.Pair<>(hour, minute));
                return;
            }
        }
    }
}
