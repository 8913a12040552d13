/*
 * Groups an animation layout's two views, a root FrameLayout and the animation view inside it, as
 * final fields; getRoot hands back the frame, the view to attach or return as the screen's
 * content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView;

public final class AnimationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ExtendedLottieAnimationView animationView;

    public AnimationBinding(@NonNull FrameLayout rootFrame,
                            @NonNull ExtendedLottieAnimationView animationView) {
        this.rootFrame = rootFrame;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
