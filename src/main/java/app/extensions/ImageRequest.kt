package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.loadImage
import com.bumptech.glide.request.RequestListener
import com.google.android.gms.tasks.OnSuccessListener

/** Loads the image once a stored file's download URL is known, with the options it was asked with. */
class ImageRequest(
    private val context: Context,
    private val placeHolder: Any?,
    private val errorHolder: Int?,
    private val view: ImageView,
    private val centerCrop: Boolean,
    private val onlyRetrieveFromCache: Boolean,
    private val crossFade: Boolean,
    private val circleCrop: Boolean,
    private val listener: RequestListener<Drawable>?
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) =
        loadImage(context, result, placeHolder, errorHolder, view, centerCrop, onlyRetrieveFromCache, crossFade, circleCrop, listener)
}
