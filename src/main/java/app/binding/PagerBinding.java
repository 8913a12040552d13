/*
 * Holds a LinearLayout root, a LinearProgressIndicator and a ViewPager2, all passed in by the
 * creator, and returns the LinearLayout from getRoot. All three fields are final, so the binding
 * keeps referring to the views it was built with.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearProgressIndicator pagerProgressIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    public PagerBinding(@NonNull LinearLayout rootLayout,
                        @NonNull LinearProgressIndicator pagerProgressIndicator,
                        @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.pagerProgressIndicator = pagerProgressIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
