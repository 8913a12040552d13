/*
 * Holds a progress screen's root, title image, circular progress indicator and two text views,
 * picked out of ten constructor arguments; getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView timerTextView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView phaseTextView;

    public ProgressBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull ImageView titleImage,
                           @NonNull TextView timerTextView,
                           @NonNull ImageView riveAnimationView,
                           @NonNull CircularProgressIndicator progressIndicator,
                           @NonNull TextView textLabel,
                           @NonNull ConstraintLayout adContainer,
                           @NonNull TextView rateView,
                           @NonNull TextView timerText,
                           @NonNull TextView progressIndicatorAlt) {
        this.rootLayout = rootLayout;
        this.titleImage = titleImage;
        this.progressIndicator = progressIndicator;
        // phaseTextView comes from the sixth argument, textLabel. timerTextView comes from the
        // ninth argument, timerText, not from the third argument named timerTextView. Callers must
        // pass views in that order for the fields to hold what their names say.
        this.phaseTextView = textLabel;
        this.timerTextView = timerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
