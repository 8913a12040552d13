/*
 * Gives typed access to the views of a choice screen: a radio group, a RecyclerView list, header
 * and icon images, and title, subtitle and footer text. getRoot returns the ConstraintLayout root.
 * The fields are final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChoiceListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position, and several share a type (RadioButton, ImageView,
     * TextView). Swapping two of the same type still compiles but binds the wrong view to a field,
     * so the order must follow the layout exactly.
     */
    public ChoiceListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView headerImage,
            @NonNull View dividerLine,
            @NonNull RadioGroup choiceGroup,
            @NonNull TextView titleText,
            @NonNull RecyclerView itemList,
            @NonNull TextView subtitleText,
            @NonNull RadioButton choiceLeft,
            @NonNull ConstraintLayout choiceGroupVertical,
            @NonNull RadioButton choiceVerticalLeft,
            @NonNull RadioButton choiceVerticalRight,
            @NonNull RadioButton choiceVerticalTop,
            @NonNull RadioButton choiceVerticalBottom,
            @NonNull TextView footerText,
            @NonNull ImageView iconImage,
            @NonNull RadioButton choiceLeftImage,
            @NonNull RadioButton choiceRightImage) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.choiceGroup = choiceGroup;
        this.titleText = titleText;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.iconImage = iconImage;
    }

    /**
     * Returns the same ConstraintLayout that was passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
