package app.premium

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The editorial pagers' page transformer (Home and Discover): pages beside the current one are
 * drawn slightly smaller and fainter.
 */
object ContentEvents : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        page.scaleY = 1f - 0.1f * offset
        page.alpha = 1f - 0.3f * offset
    }
}
