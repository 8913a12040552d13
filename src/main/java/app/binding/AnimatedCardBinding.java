/*
 * Holds the views of two layouts behind one ViewBinding type. Each constructor fills the same
 * fields from different view types and stores which one ran in kind. Root, title, subtitle and
 * footer have fixed types in both layouts, while the fields typed Object must be cast by kind
 * before use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView;

// Backs two layouts: kind 0 holds a lottie animation and a card, kind 1 a guideline and an image.
public final class AnimatedCardBinding implements ViewBinding {

    /**
     * Set to 0 or 1 by the constructor and never changed afterwards; it is the only way to tell
     * what animationView and cardView hold.
     */
    public final int kind;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * An ExtendedLottieAnimationView when kind is 0, a Guideline when kind is 1; casting to the
     * other type throws ClassCastException.
     */
    @NonNull
    public final Object animationView;

    /**
     * A CardView for kind 0 and an ImageView for kind 1.
     */
    @NonNull
    public final Object cardView;

    @NonNull
    public final TextView footerText;

    public AnimatedCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ExtendedLottieAnimationView lottieAnimation,
            @NonNull CardView promptCardView,
            @NonNull TextView footerText) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animationView = lottieAnimation;
        this.cardView = promptCardView;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getLayoutRoot() {
        return rootLayout;
    }

    /**
     * Both constructors require a ConstraintLayout root, so this returns the same view as
     * getLayoutRoot for either kind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getLayoutRoot();
    }

    /**
     * The parameter order differs from the kind 0 constructor: the guideline comes second, and the
     * image sits between title and subtitle.
     */
    public AnimatedCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Guideline animationLayout,
            @NonNull TextView titleText,
            @NonNull ImageView cardView,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.animationView = animationLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
