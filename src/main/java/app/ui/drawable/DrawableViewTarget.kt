/*
 * Adds a reset() operation to ViewDrawableTarget's view and drawable callbacks.
 */
package app.ui.drawable

import android.view.View

interface DrawableViewTarget<T : View> : ViewDrawableTarget<T> {

    fun reset()
}
