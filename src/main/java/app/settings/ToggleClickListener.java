package app.settings;

import android.view.View;
import android.widget.TextView;

import app.binding.FilterBinding;

/**
 * caseIndex 0 flips the selected state of titleOne, and any other value flips titleTwo. The view's
 * own selected flag is the only state kept, so each click inverts it.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FilterBinding filterBinding;

    public ToggleClickListener(FilterBinding filterBinding, int n2) {
        this.caseIndex = n2;
        this.filterBinding = filterBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                TextView titleOne = this.filterBinding.titleOne;
                titleOne.setSelected(!titleOne.isSelected());
                return;
            }
            default: {
                TextView titleTwo = this.filterBinding.titleTwo;
                titleTwo.setSelected(!titleTwo.isSelected());
                return;
            }
        }
    }
}
