package app.deeplink

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Fades the collapsing header's content out as the app bar scrolls towards the styler's minimum
 * height, and back in as it expands.
 */
class HeaderOffsetListener(
    private val stylerRef: CollapsingToolbarLayout,
    private val styler: CollapsingHeaderStyler,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = (stylerRef.height - styler.minHeight).coerceAtLeast(1)
        val fraction = (-verticalOffset).toFloat() / range
        stylerRef.getChildAt(0)?.alpha = 1f - fraction.coerceIn(0f, 1f)
    }
}
