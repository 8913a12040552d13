@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.pridevex.android.R
import coil.memory.TargetDelegate
import coil.memory.ViewTargetRequestManager
import coil.request.ImageResult
import coil.size.Scale
import coil.target.ViewTarget
import okhttp3.Headers

/** An empty [Headers] instance. */
@JvmField
internal val emptyHeaders = Headers.Builder().build()

/** Return the mime type for the file extension of [url], or null if [url] is null or blank. */
internal fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // Null, empty or whitespace-only URLs return null without a lookup.
    if (url.isNullOrBlank()) return null
    // The fragment and query are cut first, so dots in them are ignored; "a/b.c/img.png?v=1.2#x"
    // gives "png". A last segment with no dot gives "".
    val extension = url.substringBefore('#').substringBefore('?')
        .substringAfterLast('/').substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/** Get the attached [ViewTargetRequestManager] or create a new one. */
internal fun View.getRequestManager(): ViewTargetRequestManager {
    // Double-checked: the unlocked read is the fast path, and the locked re-read stops two threads
    // from each attaching a manager to the same view.
    return (getTag(R.id.coil_request_manager) as? ViewTargetRequestManager) ?: synchronized(this) {
        (getTag(R.id.coil_request_manager) as? ViewTargetRequestManager) ?: ViewTargetRequestManager().also {
            // The manager receives this view's attach and detach events.
            addOnAttachStateChangeListener(it)
            setTag(R.id.coil_request_manager, it)
        }
    }
}

/** Get the [Scale] from the [ImageView]. */
internal fun ImageView.getScale(): Scale {
    // Only FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to FIT; every other type,
    // including CENTER and MATRIX, maps to FILL.
    return when (scaleType) {
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.CENTER_INSIDE -> Scale.FIT
        else -> Scale.FILL
    }
}

/** Return true if this is a [VectorDrawable] or [VectorDrawableCompat]. */
internal fun Drawable.isVectorDrawable(): Boolean {
    return this is VectorDrawableCompat || this is VectorDrawable
}

/** Make sure the view of this request's [ViewTarget], if it has one, has a [ViewTargetRequestManager]. */
internal fun TargetDelegate.dispose(listener: ImageResult.Metadata) {
    // Only a ViewDrawableTarget exposes a view; any other target leaves nothing to do.
    val view = (target as? ViewTarget<*>)?.view
    if (view != null) {
        view.getRequestManager()
    }
}
