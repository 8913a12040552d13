package app.home.adapters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.extensions.context
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.util.getThemeColor
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeEditorialData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * Sets editorial text colors from the image load result. Neither callback consumes the event; both
 * return false.
 */
class GlideImageListener internal constructor(
    private val viewHolder: EditorialViewHolder, private val data: HomeEditorialData
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        // On failure, both texts fall back to slate800.
        val textColor = getThemeColor(viewHolder.context, R.color.slate800)
        viewHolder.binding.run {
            footerText.setTextColor(textColor)
            subtitleText.setTextColor(textColor)
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        resource?.run {
            // Converts the drawable to a bitmap at its intrinsic size. A BitmapDrawable's own
            // bitmap is reused only when its size matches. Otherwise a filtered, scaled copy is
            // made, for example 200x100 to 400x200.
            val drawableBitmap = intrinsicWidth.let { imageWidth ->
                intrinsicHeight.let { imageHeight ->
                    when (this) {
                        is BitmapDrawable -> bitmap.takeIf { imageWidth == it.width && imageHeight == it.height }
                            ?: Bitmap.createScaledBitmap(
                                bitmap, imageWidth, imageHeight, true
                            )
                        else -> {
                            // The drawable's current bounds are saved before drawing.
                            val temp = bounds
                            val left = temp.left
                            val top = temp.top
                            val right = temp.right
                            val bottom = temp.bottom
                            Bitmap.createBitmap(
                                imageWidth,
                                imageHeight,
                                Bitmap.Config.ARGB_8888
                            ).apply {
                                // Bounds are widened to the full bitmap only while drawing, then
                                // restored, so the drawable keeps its on-screen bounds.
                                setBounds(0, 0, imageWidth, imageHeight)
                                draw(Canvas(this))
                                setBounds(left, top, right, bottom)
                            }
                        }
                    }
                }
            }
            // Palette extraction runs on the AsyncTask thread pool, off the main thread.
            // ActionDispatcher receives the result for this holder and data.
            val paletteBuilder = Palette.Builder(drawableBitmap)
            val dispatcher = ActionDispatcher(viewHolder, data)
            paletteBuilder.generate(dispatcher)
        }
        return false
    }
}
