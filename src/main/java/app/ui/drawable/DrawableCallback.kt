/*
 * Declares nullable-drawable callbacks for the placeholder, success and error states.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onPlaceholder(placeholder: Drawable?)
    fun onSuccess(result: Drawable?)
    fun onError(error: Drawable?)
}
