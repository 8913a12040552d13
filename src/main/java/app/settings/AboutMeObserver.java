/*
 * Observes LiveData values for the About Me screen with one class whose caseIndex picks the
 * reaction. Index 0 pops the back stack on any emission, 1 writes a sleep time into its text view
 * and any other index writes a wake-up time into its own. Time strings are formatted compactly for
 * the default locale, and a null value shows the empty_pm_time placeholder instead.
 */
package app.settings;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.AboutMeFragment;

import com.pridevex.android.databinding.FragmentAboutMeBinding;
import app.util.AppUtilsKt;
import reminder.util.ReminderUtils;

public final class AboutMeObserver implements Observer<Object> {
    public final int caseIndex;
    public final AboutMeFragment fragment;

    public AboutMeObserver(AboutMeFragment aboutMeFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = aboutMeFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            // The emitted value is ignored here; any change, including null, triggers navigation
            // back.
            case 0: {
                AboutMeFragment fragment = this.fragment;
                NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                AboutMeFragment fragment = this.fragment;
                // Casting assumes the observed LiveData holds strings; any other type throws
                // ClassCastException.
                String time = (String) object;
                if (time != null) {
                    // fragment.getBinding() must be a FragmentAboutMeBinding here, or the cast throws.
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).sleepTimeTextView.setText(ReminderUtils.formatTimeCompact(time, java.util.Locale.getDefault()));
                } else {
                    // Null means no time is saved, so the placeholder replaces any earlier
                    // formatted time.
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).sleepTimeTextView.setText(fragment.getString(R.string.empty_pm_time));
                }
                return;
            }
            // Any index other than 0 and 1 lands here and updates wakeTimeTextView.
            default: {
                AboutMeFragment fragment = this.fragment;
                String time = (String) object;
                if (time != null) {
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).wakeTimeTextView.setText(ReminderUtils.formatTimeCompact(time, java.util.Locale.getDefault()));
                } else {
                    ViewBinding binding = fragment.getBinding();
                    ((FragmentAboutMeBinding) binding).wakeTimeTextView.setText(fragment.getString(R.string.empty_pm_time));
                }
                return;
            }
        }
    }
}
