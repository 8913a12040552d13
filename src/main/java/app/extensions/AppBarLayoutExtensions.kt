package app.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/** The app bars of Home and Discover: they scroll with their list only, never by dragging the bar itself. */
object AppBarLayoutExtensions {
    @JvmStatic
    fun setup(appBarLayout: AppBarLayout) {
        val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior().also { params.behavior = it }
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = false
        })
    }
}

fun AppBarLayout.setupAppBar() = AppBarLayoutExtensions.setup(this)
