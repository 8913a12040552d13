/*
 * Gives typed access to a layout built around a CircularSeekBar, with a title, leading and
 * trailing images and an inner content layout. getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class SeekBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final CircularSeekBar progressSeekBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView trailingImage;

    /**
     * Arguments are bound by position. leadingImage and trailingImage are both ImageViews, and
     * rootLayout and contentLayout are both ConstraintLayouts, so their order must match the
     * layout.
     */
    public SeekBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View headerShadow,
            @NonNull View separatorLine,
            @NonNull ImageView leadingImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier startBarrier,
            @NonNull Barrier endBarrier,
            @NonNull Barrier bottomBarrier,
            @NonNull TextView titleText,
            @NonNull CircularSeekBar progressSeekBar,
            @NonNull ImageView trailingImage) {
        this.rootLayout = rootLayout;
        this.leadingImage = leadingImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.progressSeekBar = progressSeekBar;
        this.trailingImage = trailingImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
