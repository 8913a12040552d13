package app.discover

import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.google.android.material.tabs.TabLayout

/**
 * Pads the tab strip at both ends by the given dimension, so the first and last tabs keep off
 * the screen edges while scrolling.
 */
fun TabLayout.setupContentPadding(@DimenRes paddingRes: Int) {
    val padding = resources.getDimensionPixelSize(paddingRes)
    (getChildAt(0) as? ViewGroup)?.setPaddingRelative(padding, 0, padding, 0)
}
