/*
 * Holds a summary layout's root, two of its LinearLayout rows and one value text, out of eight
 * views passed in. The only constructor sets type 1, and getRoot casts the root by type.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    /**
     * rootLayout and the two layout fields are Object; the constructor stores a ConstraintLayout
     * and two LinearLayouts in them.
     */
    @NonNull
    public final Object rootLayout;

    @NonNull
    public final Object summaryLayout;

    @NonNull
    public final Object summaryLayoutAlt1;

    @NonNull
    public final TextView summaryValue;

    public SummaryBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull LinearLayout summaryLayout,
                          @NonNull LinearLayout summaryLayoutAlt1,
                          @NonNull TextView summaryValue,
                          @NonNull LinearLayout summaryLayoutAlt2,
                          @NonNull LinearLayout summaryLayoutAlt3,
                          @NonNull TextView summaryValueAlt1,
                          @NonNull TextView summaryValueAlt2) {
        type = 1;
        this.rootLayout = rootLayout;
        this.summaryLayout = summaryLayout;
        this.summaryLayoutAlt1 = summaryLayoutAlt1;
        this.summaryValue = summaryValue;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Type 0 would need a FrameLayout root. The constructor sets type 1, so the default
        // ConstraintLayout cast is the branch taken.
        switch (type) {
            case 0:
                return (FrameLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }
}
