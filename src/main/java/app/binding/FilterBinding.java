/*
 * Exposes the controls of a filter panel with three option groups, style, frequency and length,
 * each with a RadioGroup, an icon and a title, plus two extra labels. The constructor receives the
 * whole view tree in one fixed order but keeps only fourteen of its thirty-seven views in fields.
 * getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three RadioGroups are where a caller reads or sets the chosen option of each filter. The
     * individual RadioButtons are not stored here, so code working from this binding goes through
     * these groups.
     */
    @NonNull
    public final RadioGroup styleGroup;

    @NonNull
    public final TextView styleTitle;

    @NonNull
    public final ImageView styleIcon;

    @NonNull
    public final ConstraintLayout styleFrame;

    @NonNull
    public final RadioGroup frequencyGroup;

    @NonNull
    public final ImageView frequencyIcon;

    @NonNull
    public final LinearLayout frequencyFrame;

    @NonNull
    public final TextView frequencyTitle;

    @NonNull
    public final ImageView lengthIcon;

    @NonNull
    public final RadioGroup lengthGroup;

    @NonNull
    public final TextView lengthTitle;

    @NonNull
    public final TextView frequencyLabel;

    @NonNull
    public final TextView lengthLabel;

    /**
     * Arguments are matched only by position, and many share the TextView or RadioButton type, so
     * a swapped pair still compiles and binds the wrong view. The fields come from positions 1, 3,
     * 5, 6, 7, 16, 19, 20, 22, 25, 26, 32, 35 and 37; the other arguments are not stored.
     */
    public FilterBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull HorizontalScrollView styleScroll,
                         @NonNull RadioGroup styleGroup,
                         @NonNull TextView styleIntensity,
                         @NonNull TextView styleTitle,
                         @NonNull ImageView styleIcon,
                         @NonNull ConstraintLayout styleFrame,
                         @NonNull RadioButton styleSmall,
                         @NonNull RadioButton styleMedium,
                         @NonNull RadioButton styleLarge,
                         @NonNull RadioButton frequencyOptionOne,
                         @NonNull RadioButton frequencyOptionTwo,
                         @NonNull RadioButton frequencyOptionThree,
                         @NonNull RadioButton frequencyOptionFour,
                         @NonNull HorizontalScrollView frequencyScroll,
                         @NonNull RadioGroup frequencyGroup,
                         @NonNull TextView frequencyIntensity,
                         @NonNull HorizontalScrollView lengthScroll,
                         @NonNull ImageView frequencyIcon,
                         @NonNull LinearLayout frequencyFrame,
                         @NonNull TextView frequencyValue,
                         @NonNull TextView frequencyTitle,
                         @NonNull RadioButton lengthOptionOne,
                         @NonNull HorizontalScrollView lengthContainer,
                         @NonNull ImageView lengthIcon,
                         @NonNull RadioGroup lengthGroup,
                         @NonNull TextView lengthIntensity,
                         @NonNull RadioButton lengthOptionTwo,
                         @NonNull RadioButton lengthOptionThree,
                         @NonNull RadioButton lengthOptionFour,
                         @NonNull TextView lengthValue,
                         @NonNull TextView lengthTitle,
                         @NonNull RadioButton styleOptionFive,
                         @NonNull TextView frequencyHeading,
                         @NonNull TextView frequencyValue2,
                         @NonNull TextView lengthValue2,
                         @NonNull TextView lengthValue3) {
        this.rootLayout = rootLayout;
        this.styleGroup = styleGroup;
        this.styleTitle = styleTitle;
        this.styleIcon = styleIcon;
        this.styleFrame = styleFrame;
        this.frequencyGroup = frequencyGroup;
        this.frequencyIcon = frequencyIcon;
        this.frequencyFrame = frequencyFrame;
        this.frequencyTitle = frequencyTitle;
        this.lengthIcon = lengthIcon;
        this.lengthGroup = lengthGroup;
        this.lengthTitle = lengthTitle;
        // The two labels are taken from the frequencyValue2 and lengthValue3 arguments (35th and
        // 37th), not from frequencyValue or lengthValue. Changing which text view shows a label
        // therefore means moving the argument, not renaming the field.
        this.frequencyLabel = frequencyValue2;
        this.lengthLabel = lengthValue3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
