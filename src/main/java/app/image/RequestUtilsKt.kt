package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.fetch.Fetcher
import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ViewTarget
import coil.transition.CrossfadeTransition
import coil.transition.TransitionTarget

/**
 * Return this [ImageRequest]'s [Fetcher] iff it can fetch [data].
 *
 * @throws IllegalStateException If this [ImageRequest]'s [Fetcher] does not handle [data] types.
 */
internal fun <T : Any> ImageRequest.getFetcher(data: T): Fetcher<T>? {
    // A request with no fetcher configured returns null rather than throwing.
    val fetcherAndType = fetcher ?: return null
    // Unchecked cast; the check below is what ties the fetcher to data's runtime class.
    val fetcher = fetcherAndType.first as Fetcher<T>
    val type = fetcherAndType.second
    // Subtypes pass: a registered type of CharSequence accepts a String.
    check(type.isAssignableFrom(data::class.java)) {
        "${fetcher::class.java.name} cannot handle data with type ${data::class.java.name}."
    }
    return fetcher
}

/**
 * Return true if [precision] is [Precision.INEXACT], or if it is [Precision.AUTOMATIC]
 * and the target and transition allow it.
 */
internal fun ImageRequest.shouldUseDirectTarget(): Boolean = when (precision) {
    // EXACT and INEXACT decide directly; only AUTOMATIC looks at the target and transition.
    Precision.EXACT -> false
    Precision.INEXACT -> true
    Precision.AUTOMATIC -> target is ViewTarget<*> &&
        (target as ViewTarget<*>).view is ImageView && transition is TransitionTarget &&
        (transition as TransitionTarget).view === (target as ViewTarget<*>).view || memoryCacheKey == null &&
        transition is CrossfadeTransition
}

/**
 * Return the placeholder drawable to use.
 *
 * @param request The [ImageRequest] being executed.
 * @param drawable The placeholder drawable, if set.
 * @param placeholderResId The placeholder resource ID; 0 means no placeholder.
 * @param previousDrawable The drawable used when no resource ID is given.
 */
internal fun resolvePlaceholder(
    request: ImageRequest,
    drawable: Drawable?,
    @DrawableRes placeholderResId: Int?,
    previousDrawable: Drawable?
): Drawable? {
    // An explicit drawable wins. A non-null resource ID overrides previousDrawable even when it is
    // 0, so 0 clears the placeholder; only a null ID falls back to previousDrawable.
    return drawable
        ?: if (placeholderResId != null) {
            // A non-zero ID that fails to resolve throws instead of showing nothing.
            if (placeholderResId != 0) request.context.getDrawableOrThrow(placeholderResId) else null
        } else {
            previousDrawable
        }
}
