/*
 * Loads a drawable resource, and fails with an IllegalStateException naming the ID when it
 * resolves to null.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable {
    return checkNotNull(ContextCompat.getDrawable(this, resId)) { "Invalid resource ID: $resId" }
}
