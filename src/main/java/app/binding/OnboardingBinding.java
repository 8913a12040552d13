/*
 * Gives typed access to the views of an onboarding screen. These are four image buttons for back,
 * next, skip and close, a hero image, title, body and caption text, and a second ConstraintLayout
 * for the bottom area. getRoot returns the outer ConstraintLayout passed first to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView;

public final class OnboardingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A separate field from rootLayout; getRoot returns rootLayout, never this one.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton skipButton;

    @NonNull
    public final TextView titleText;

    /**
     * Takes nineteen arguments by position, with four ImageButtons and several TextViews and plain
     * Views side by side. Passing two of the same type in swapped order compiles, but silently
     * binds a button or text to the wrong field.
     */
    public OnboardingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ExtendedLottieAnimationView heroAnimation,
            @NonNull ImageButton backButton,
            @NonNull ImageView heroImage,
            @NonNull View topGradient,
            @NonNull View bottomGradient,
            @NonNull TextView captionText,
            @NonNull ImageButton nextButton,
            @NonNull ImageButton skipButton,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull TextView disclaimerText,
            @NonNull Barrier leadingBarrier,
            @NonNull Barrier trailingBarrier,
            @NonNull TextView titleText,
            @NonNull ImageButton closeButton,
            @NonNull TextView bodyText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.heroImage = heroImage;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.bodyText = bodyText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
