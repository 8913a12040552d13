package app.settings;

import androidx.lifecycle.f0_2;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.AboutMeFragment;

import com.pridevex.android.databinding.FragmentAboutMeBinding;
import app.util.AppUtilsKt;
import reminder.util.ReminderUtils;

/**
 * caseIndex picks what a delivered value does. 0 calls o() on the nav controller, 1 writes
 * firstTimeText, and any other value writes secondTimeText.
 */
public final class AboutMeObserver implements f0_2 {
    public final int caseIndex;
    public final AboutMeFragment fragment;

    public AboutMeObserver(AboutMeFragment aboutMeFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = aboutMeFragment;
    }

    @Override
    public final void a(Object object) {
        switch (this.caseIndex) {
            case 0: {
                AboutMeFragment fragment = this.fragment;
                // Case 0 ignores the delivered value.
                b4.m_2 navController = AppUtilsKt.findNavControllerOrNull(fragment);
                if (navController != null) {
                    navController.o();
                }
                return;
            }
            case 1: {
                AboutMeFragment fragment = this.fragment;
                String time = (String) object;
                // A null time shows the empty_pm_time text instead of keeping the previous one.
                if (time != null) {
                    // fragment.getBinding() must be a FragmentAboutMeBinding here, or the cast throws.
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).sleepTimeTextView.setText(ReminderUtils.formatTime(time, null, 1));
                } else {
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).sleepTimeTextView.setText(fragment.getString(R.string.empty_pm_time));
                }
                return;
            }
            default: {
                AboutMeFragment fragment = this.fragment;
                String time = (String) object;
                if (time != null) {
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).wakeTimeTextView.setText(ReminderUtils.formatTime(time, null, 1));
                } else {
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).wakeTimeTextView.setText(fragment.getString(R.string.empty_pm_time));
                }
                return;
            }
        }
    }
}
