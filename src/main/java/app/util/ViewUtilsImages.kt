/*
 * Loads images into ImageViews with Glide. loadImageWithDefaults passes a storage reference's
 * download URL, with the remaining options, to an ImageRequest. It sends any other source straight
 * to loadImage. loadImage takes its base request from buildGlideRequest, optionally limits it to
 * the cache with a normal load as fallback, adds a fade-in and starts it into the view.
 * buildGlideRequest sets the placeholder, crops, error image and listener, and gives storage
 * references a time-based signature.
 */
@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.extensions.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.MediaStoreSignature
import com.google.firebase.storage.StorageReference

fun loadImageWithDefaults(
    context: Context,
    loadSource: Any?,
    placeHolder: Any? = null,
    errorHolder: Int? = null,
    view: ImageView,
    centerCrop: Boolean = false,
    onlyRetrieveFromCache: Boolean = false,
    crossFade: Boolean = false,
    circleCrop: Boolean = false,
    listener: RequestListener<Drawable>? = null
) {
    // A storage reference is first resolved to its download URL. The image request is made only
    // once that task succeeds.
    if (loadSource is StorageReference) {
        loadSource.downloadUrl.addOnSuccessListener(
            ImageRequest(
                context,
                placeHolder,
                errorHolder,
                view,
                centerCrop,
                onlyRetrieveFromCache,
                crossFade,
                circleCrop,
                listener
            )
        )
    } else {
        loadImage(
            context,
            loadSource,
            placeHolder,
            errorHolder,
            view,
            centerCrop,
            onlyRetrieveFromCache,
            crossFade,
            circleCrop,
            listener
        )
    }
}

fun loadImage(
    context: Context,
    loadSource: Any?,
    placeHolder: Any?,
    errorHolder: Int?,
    view: ImageView,
    centerCrop: Boolean,
    onlyRetrieveFromCache: Boolean,
    crossFade: Boolean,
    circleCrop: Boolean,
    listener: RequestListener<Drawable>?
) {
    var request = buildGlideRequest(
        context,
        loadSource,
        placeHolder,
        errorHolder,
        centerCrop,
        circleCrop,
        listener
    )

    if (onlyRetrieveFromCache) {
        // A cache-only request fails on a cache miss, and Glide then runs the error request. That
        // request is an identical build without the cache limit, so a missing image is fetched
        // normally.
        request = request.onlyRetrieveFromCache(true).error(
            buildGlideRequest(
                context,
                loadSource,
                placeHolder,
                errorHolder,
                centerCrop,
                circleCrop,
                listener
            )
        )
    }

    if (crossFade) {
        // The image fades in over 300 ms, and cross-fading from the placeholder is turned off.
        request = request.transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()))
    }

    // Glide clears any earlier request on this view before starting this one.
    request.into(view)
}

fun buildGlideRequest(
    context: Context,
    loadSource: Any?,
    placeHolder: Any?,
    errorHolder: Int?,
    centerCrop: Boolean,
    circleCrop: Boolean,
    listener: RequestListener<Drawable>?
): RequestBuilder<Drawable> {
    var builder: RequestBuilder<Drawable> =
        Glide.with(context).asDrawable().load(loadSource)
    // Only a resource id or a Drawable becomes a placeholder; any other value, null included,
    // leaves it unset.
    when (placeHolder) {
        is Int -> builder = builder.placeholder(placeHolder)
        is Drawable -> builder = builder.placeholder(placeHolder)
    }
    if (centerCrop) {
        builder = builder.centerCrop()
    }
    if (circleCrop) {
        builder = builder.circleCrop()
    }
    if (errorHolder != null) {
        builder = builder.error(errorHolder)
    }
    if (centerCrop && !circleCrop) {
        builder = builder.centerCrop()
    }
    if (listener != null) {
        builder = builder.listener(listener)
    }
    // The signature changes with each call, so every load of a storage reference gets a new cache
    // key. It is therefore not served an image cached by an earlier load.
    return if (loadSource is StorageReference) {
        builder.signature(MediaStoreSignature("", System.currentTimeMillis(), 0))
    } else {
        builder
    }
}
