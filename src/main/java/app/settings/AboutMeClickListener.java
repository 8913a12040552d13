package app.settings;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.AboutMeFragment;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import app.click.ClickDispatcher;
import app.click.SleepTimePickedListener;
import app.util.AppUtilsKt;

import java.util.Calendar;
import java.util.List;

/**
 * One listener class serves several About Me views. caseIndex is fixed at construction and picks
 * the action. Any value outside 0 to 3 runs the sleep time picker in the default branch.
 */
public final class AboutMeClickListener implements View.OnClickListener {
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
                // When no nav controller is found, the click does nothing.
                b4.m_2 navController = AppUtilsKt.findNavControllerOrNull(fragment);
                if (navController != null) {
                    navController.o();
                }
                return;
            }
            case 1: {
                AboutMeFragment fragment = this.fragment;
                fragment.showDialog(R.layout.dialog_health_conditions);
                return;
            }
            case 2: {
                AboutMeFragment fragment = this.fragment;
                fragment.showDialog(R.layout.dialog_lung_capacity);
                return;
            }
            case 3: {
                AboutMeFragment fragment = this.fragment;
                AboutMeViewModel aboutMeViewModel = fragment.getSleepWakeViewModel();
                String time;
                pj.g_2 hourMinute;
                // Saved time is stored as "HH:mm"; fall back to the current time
                if (aboutMeViewModel.getWakeUpTime().getValue() != null
                        && (time = (String) aboutMeViewModel.getWakeUpTime().getValue()) != null) {
                    // Both parts go through Integer.parseInt. A saved value with non-digits throws
                    // NumberFormatException from the click handler rather than falling back to the
                    // current time. A result with fewer than two parts fails at get(1).
                    List list = jk.p_2.g0(time, new String[]{":"}, false, 0, 6);
                    hourMinute = new pj.g_2<>(Integer.parseInt((String) list.get(0)),
                            Integer.parseInt((String) list.get(1)));
                } else {
                    // Calendar.getInstance() reads the device's default time zone, so 21:05 local
                    // time gives hour 21, minute 5.
                    Calendar calendar = Calendar.getInstance();
                    hourMinute = new pj.g_2<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }
                int hour = ((Number) hourMinute.b).intValue();
                int minute = ((Number) hourMinute.c).intValue() % 60;
                // Follows the user's system 12/24-hour setting: 1 for 24-hour, 0 otherwise.
                int format = DateFormat.is24HourFormat(fragment.requireContext()) ? 1 : 0;
                TimeModel timeModel = new TimeModel(0, 0, 10, format);
                timeModel.f = minute % 60;
                timeModel.h = hour >= 12 ? 1 : 0;
                timeModel.e = hour;
                MaterialTimePicker picker = new MaterialTimePicker();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", R.string.select_time);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                // Arguments are set before show() so the picker has them when it is created.
                picker.setArguments(bundle);
                ClickDispatcher clickDispatcher = new ClickDispatcher(fragment, picker);
                // Wake-up picks are handled by ClickDispatcher. The sleep branch below registers
                // SleepTimePickedListener instead, so merging the two copies must keep that
                // difference.
                picker.b.add(clickDispatcher);
                // Both pickers use the same tag, "selectTime", on the parent fragment manager.
                picker.show(fragment.getParentFragmentManager(), "selectTime");
                return;
            }
            default: {
                AboutMeFragment fragment = this.fragment;
                AboutMeViewModel aboutMeViewModel = fragment.getSleepWakeViewModel();
                String time;
                pj.g_2 hourMinute;
                // Saved time is stored as "HH:mm"; fall back to the current time
                if (aboutMeViewModel.getSleepTime().getValue() != null
                        && (time = (String) aboutMeViewModel.getSleepTime().getValue()) != null) {
                    // Same parsing rules as the wake-up branch. Only the source value and the
                    // registered listener differ.
                    List list = jk.p_2.g0(time, new String[]{":"}, false, 0, 6);
                    hourMinute = new pj.g_2<>(Integer.parseInt((String) list.get(0)),
                            Integer.parseInt((String) list.get(1)));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    hourMinute = new pj.g_2<>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }
                int hour = ((Number) hourMinute.b).intValue();
                int minute = ((Number) hourMinute.c).intValue() % 60;
                int format = DateFormat.is24HourFormat(fragment.requireContext()) ? 1 : 0;
                TimeModel timeModel = new TimeModel(0, 0, 10, format);
                timeModel.f = minute % 60;
                timeModel.h = hour >= 12 ? 1 : 0;
                timeModel.e = hour;
                MaterialTimePicker picker = new MaterialTimePicker();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", R.string.select_time);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                picker.setArguments(bundle);
                SleepTimePickedListener sleepTimePickedListener = new SleepTimePickedListener(fragment, picker);
                picker.b.add(sleepTimePickedListener);
                picker.show(fragment.getParentFragmentManager(), "selectTime");
                return;
            }
        }
    }
}
