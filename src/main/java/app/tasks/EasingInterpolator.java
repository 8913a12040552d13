/*
 * Adapts a constraintlayout Easing curve to Android's Interpolator, so each animation fraction is
 * passed through the curve.
 */
package app.tasks;

import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.ViewTransition;

import androidx.constraintlayout.core.motion.utils.Easing;

public class EasingInterpolator implements Interpolator {
    public final Easing easing;

    public EasingInterpolator(ViewTransition target, Easing easing) {
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float v) {
        // Easing returns a double, which is narrowed to the float that Interpolator requires.
        return (float) easing.get(v);
    }
}
