/*
 * One binding class covers six layouts, each given a fixed type 0 to 5 by its constructor, which
 * fills a root and three slots with that layout's views. The slot fields are Object, so readers
 * cast them by type. getRoot picks the root's class from type and goes through getRootLayout for
 * the ConstraintLayout cases.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by several layouts; {@link #type} tells which one the slots hold.
 */
public final class MultiSlotBinding implements ViewBinding {
    /**
     * Root class by type: 0 FrameLayout; 1, 2 and 5 ConstraintLayout; 3 LinearLayout; 4
     * MaterialCardView.
     */
    public final int type;
    @NonNull
    public final Object rootLayout;
    @NonNull
    public final Object slotOne;
    @NonNull
    public final Object slotTwo;
    @NonNull
    public final Object barWrapper;
    @NonNull
    public final Object contentContainer;

    /**
     * Type 0: slotTwo holds a nested SeekBarBinding object rather than a view, and barWrapper is a
     * fragment container.
     */
    public MultiSlotBinding(@NonNull FrameLayout rootLayout,
                            @NonNull FrameLayout slotOne,
                            @NonNull SeekBarBinding slotTwo,
                            @NonNull FragmentContainerView barWrapper) {
        type = 0;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }

    /**
     * Every branch casts to ConstraintLayout, which fits only types 1, 2 and 5; getRoot calls it
     * for those and for unknown values.
     */
    public ConstraintLayout getRootLayout() {
        switch (type) {
            case 1:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each case casts rootLayout to the class its constructor stored; an unknown type falls
        // through to the ConstraintLayout cast.
        switch (type) {
            case 0:
                return (FrameLayout) rootLayout;
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return (LinearLayout) rootLayout;
            case 4:
                return (MaterialCardView) rootLayout;
            default:
                return getRootLayout();
        }
    }

    /**
     * Type 3: a LinearLayout holding three TextViews.
     */
    public MultiSlotBinding(@NonNull LinearLayout rootLayout,
                            @NonNull TextView slotOne,
                            @NonNull TextView slotTwo,
                            @NonNull TextView barWrapper) {
        type = 3;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }

    /**
     * Type 1: two ImageViews and a plain View in a ConstraintLayout.
     */
    public MultiSlotBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ImageView slotOne,
                            @NonNull ImageView slotTwo,
                            @NonNull View barWrapper) {
        type = 1;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }

    /**
     * Types 2 and 5 share the root and slot-one classes. The overload is chosen by slotTwo, which
     * is a TextView here and an ImageView for type 5.
     */
    public MultiSlotBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ExtendedLottieAnimationView slotOne,
                            @NonNull TextView slotTwo,
                            @NonNull TextView barWrapper) {
        type = 2;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }

    /**
     * Type 4: a MaterialCardView with a text, an image and a second text.
     */
    public MultiSlotBinding(@NonNull MaterialCardView rootLayout,
                            @NonNull TextView slotOne,
                            @NonNull ImageView slotTwo,
                            @NonNull TextView barWrapper) {
        type = 4;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }

    /**
     * Type 5: an animation view, an image and a text in a ConstraintLayout.
     */
    public MultiSlotBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ExtendedLottieAnimationView slotOne,
                            @NonNull ImageView slotTwo,
                            @NonNull TextView barWrapper) {
        type = 5;
        this.rootLayout = rootLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.barWrapper = barWrapper;
        this.contentContainer = null;
    }
}
