package util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** The avatar holders' form of app.util.loadImageWithDefaults: enable turns on the circle crop. */
fun Context.loadImageWithDefaults(model: Any?, @DrawableRes placeholderRes: Int, targetView: ImageView, enable: Boolean) =
    app.util.loadImageWithDefaults(this, model, placeHolder = placeholderRes, view = targetView, circleCrop = enable)
