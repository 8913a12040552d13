/*
 * Handles every click on the About Me screen through one listener type, choosing the action by the
 * caseIndex fixed at construction. Index 0 pops the back stack, and 1 and 2 open the
 * health-conditions and lung-capacity layout dialogs. Index 3 opens a time picker seeded from the
 * view model's wake-up time, and any other index opens one seeded from its sleep time. Both picker
 * paths read the stored time, fall back to the device clock, build a MaterialTimePicker in the
 * device's 12- or 24-hour style and hand the confirmed choice to a separate positive-button
 * listener.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.AboutMeFragment;
import com.google.android.material.timepicker.MaterialTimePicker;
import kotlin.text.StringsKt;

import app.click.ClickDispatcher;
import app.click.SleepTimePickedListener;
import app.util.AppUtilsKt;

import java.util.Calendar;
import java.util.List;

public final class AboutMeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 3 takes the sleep-time path, so no index
     * falls outside the switch.
     */
    public final int caseIndex;
    public final AboutMeFragment fragment;

    public AboutMeClickListener(AboutMeFragment aboutMeFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = aboutMeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                AboutMeFragment fragment = this.fragment;
                // When no controller is found, the click does nothing.
                NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                AboutMeFragment fragment = this.fragment;
                fragment.showLayoutDialog(R.layout.dialog_health_conditions);
                return;
            }
            case 2: {
                AboutMeFragment fragment = this.fragment;
                fragment.showLayoutDialog(R.layout.dialog_lung_capacity);
                return;
            }
            case 3: {
                AboutMeFragment fragment = this.fragment;
                // Both time paths read from the object returned by getSleepWakeViewModel; only the
                // LiveData they read differs.
                AboutMeViewModel aboutMeViewModel = fragment.getSleepWakeViewModel();
                String time;
                kotlin.Pair hourMinute;
                // Saved time is stored as "HH:mm"; fall back to the current time
                if (aboutMeViewModel.getWakeUpTime().getValue() != null
                        && (time = (String) aboutMeViewModel.getWakeUpTime().getValue()) != null) {
                    // With limit 0 the string splits at every colon, so "07:30" gives ["07", "30"]
                    // and the pair (7, 30); a value without a colon or with non-numeric parts
                    // throws here before any picker is shown.
                    List list = StringsKt.split(time, new String[]{":"}, false, 0);
                    hourMinute = new kotlin.Pair<>(Integer.parseInt((String) list.get(0)),
                            Integer.parseInt((String) list.get(1)));
                } else {
                    // With no saved value the picker opens at the current local hour (0 to 23) and
                    // minute.
                    Calendar calendar = Calendar.getInstance();
                    hourMinute = new kotlin.Pair<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }
                int hour = ((Number) hourMinute.getFirst()).intValue();
                int minute = ((Number) hourMinute.getSecond()).intValue() % 60;
                // MaterialTimePicker's time format constants are 1 for 24-hour and 0 for 12-hour,
                // so the picker follows the device's clock setting.
                int format = DateFormat.is24HourFormat(fragment.requireContext()) ? 1 : 0;
                // INPUT_MODE_CLOCK opens the picker on the dial rather than on text entry.
                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setTimeFormat(format).setHour(hour).setMinute(minute % 60)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK).setTitleText(R.string.select_time).build();
                ClickDispatcher clickDispatcher = new ClickDispatcher(fragment, picker);
                // Only the positive button is hooked, so dismissing or cancelling the picker
                // invokes no listener here.
                picker.addOnPositiveButtonClickListener(clickDispatcher);
                // Both pickers share the tag "selectTime" in the parent fragment manager.
                picker.show(fragment.getParentFragmentManager(), "selectTime");
                return;
            }
            default: {
                AboutMeFragment fragment = this.fragment;
                AboutMeViewModel aboutMeViewModel = fragment.getSleepWakeViewModel();
                String time;
                kotlin.Pair hourMinute;
                // Saved time is stored as "HH:mm"; fall back to the current time
                if (aboutMeViewModel.getSleepTime().getValue() != null
                        && (time = (String) aboutMeViewModel.getSleepTime().getValue()) != null) {
                    List list = StringsKt.split(time, new String[]{":"}, false, 0);
                    hourMinute = new kotlin.Pair<>(Integer.parseInt((String) list.get(0)),
                            Integer.parseInt((String) list.get(1)));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    hourMinute = new kotlin.Pair<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }
                int hour = ((Number) hourMinute.getFirst()).intValue();
                int minute = ((Number) hourMinute.getSecond()).intValue() % 60;
                int format = DateFormat.is24HourFormat(fragment.requireContext()) ? 1 : 0;
                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setTimeFormat(format).setHour(hour).setMinute(minute % 60)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK).setTitleText(R.string.select_time).build();
                // Same flow as the wake-up branch, but the confirmed choice goes to
                // SleepTimePickedListener instead of ClickDispatcher.
                SleepTimePickedListener sleepTimePickedListener = new SleepTimePickedListener(fragment, picker);
                picker.addOnPositiveButtonClickListener(sleepTimePickedListener);
                picker.show(fragment.getParentFragmentManager(), "selectTime");
                return;
            }
        }
    }
}
