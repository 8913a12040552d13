/*
 * Adds a typed view property to DrawableCallback's three drawable callbacks.
 */
package app.ui.drawable

import android.view.View

interface ViewDrawableTarget<T : View> : DrawableCallback {
    val view: T
}
