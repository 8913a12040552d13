package app.settings;

import android.view.View;
import android.widget.TextView;

import com.pridevex.android.databinding.FragmentAboutMeBinding;

/**
 * caseIndex 0 flips the selected state of asthmaTextView, and any other value flips hypertensionTextView. The view's
 * own selected flag is the only state kept, so each click inverts it.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FragmentAboutMeBinding filterBinding;

    public ToggleClickListener(FragmentAboutMeBinding filterBinding, int n2) {
        this.caseIndex = n2;
        this.filterBinding = filterBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                TextView asthmaTextView = this.filterBinding.asthmaTextView;
                asthmaTextView.setSelected(!asthmaTextView.isSelected());
                return;
            }
            default: {
                TextView hypertensionTextView = this.filterBinding.hypertensionTextView;
                hypertensionTextView.setSelected(!hypertensionTextView.isSelected());
                return;
            }
        }
    }
}
