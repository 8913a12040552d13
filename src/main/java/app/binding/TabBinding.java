/*
 * Binds three layouts that each have a root and one slider view. Type 0 is a FrameLayout with a
 * TabLayout, type 1 a ConstraintLayout with a plain View, and type 2 a TextView with another
 * TextView. The overload chosen by the argument classes sets the type, and getRoot casts the root
 * to match.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final Object rootLayout;

    /**
     * Object-typed: cast it to TabLayout, View or TextView according to type.
     */
    @NonNull
    public final Object slider;

    public TabBinding(@NonNull TextView rootLayout,
                      @NonNull TextView slider) {
        type = 2;
        this.rootLayout = rootLayout;
        this.slider = slider;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return (FrameLayout) rootLayout;
            case 1:
                return (ConstraintLayout) rootLayout;
            default:
                return (TextView) rootLayout;
        }
    }

    public TabBinding(@NonNull ConstraintLayout rootLayout,
                      @NonNull View slider) {
        type = 1;
        this.rootLayout = rootLayout;
        this.slider = slider;
    }

    public TabBinding(@NonNull FrameLayout rootLayout,
                      @NonNull TabLayout slider) {
        type = 0;
        this.rootLayout = rootLayout;
        this.slider = slider;
    }
}
