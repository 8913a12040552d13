package app.deeplink

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Flattens the list's rounded top corners as the header collapses: full radius while at least
 * minHeight of the header is left above its minimum, none once it is fully collapsed.
 */
class HeaderOffsetListener(
    private val stylerRef: CollapsingToolbarLayout,
    private val styler: CollapsingHeaderStyler,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val left = stylerRef.height + verticalOffset - stylerRef.minimumHeight
        styler.background.cornerRadius = styler.cornerRadius * (left.toFloat() / styler.minHeight).coerceIn(0f, 1f)
    }
}
