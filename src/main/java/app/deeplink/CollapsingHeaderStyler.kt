/*
 * Styles a collapsing header screen. The list gets a rounded rectangle background in a slate
 * colour, and the app bar gets an offset listener that holds the collapsing toolbar and this
 * styler. Dimensions and the drawable are read from resources lazily, so the Context must still be
 * usable at first access.
 */
package app.deeplink

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class CollapsingHeaderStyler(
    val context: Context,
) {
    val minHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.headerMinHeight) }

    val cornerRadius by lazy { context.resources.getDimension(R.dimen.contentRadius) }

    /**
     * Because the value is lazy, every recycler view this styler is applied to shares one drawable
     * instance.
     */
    val background by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@CollapsingHeaderStyler.cornerRadius
            setColor(context.getColor(R.color.slate100))
        }
    }

    fun applyTo(
        appBarLayout: AppBarLayout,
        recyclerView: RecyclerView,
        collapsingToolbar: CollapsingToolbarLayout,
    ) {
        recyclerView.background = background
        // Each call adds one more listener, so applying the styler twice to the same app bar
        // leaves two listeners attached.
        appBarLayout.addOnOffsetChangedListener(HeaderOffsetListener(
            stylerRef = collapsingToolbar,
            styler = this,
        ))
    }
}
