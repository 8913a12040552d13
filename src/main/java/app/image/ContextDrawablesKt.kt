package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import compat.DrawableResources

/**
 * Throws IllegalStateException naming the ID when the drawable lookup returns null.
 */
internal fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable {
    return checkNotNull(DrawableResources.getDrawable(this, resId)) { "Invalid resource ID: $resId" }
}
