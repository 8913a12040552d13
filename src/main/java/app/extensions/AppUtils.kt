/*
 * Small Android helpers: converting dp to pixels, building a file Uri in the app's files
 * directory, turning URLs into filename-like strings, rotating bitmaps, matching a fixed id and
 * assembling a Markwon markdown renderer that loads images through Glide. The top-level extension
 * functions hold the logic, and the AppUtils and ResourceUtils objects expose them as @JvmStatic
 * methods that only forward to those extensions. No state is shared between calls.
 */
package app.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridevex.android.R
import com.bumptech.glide.Glide
import java.io.File
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin


fun Resources.getDefaultAnimationDuration() = getInteger(R.integer.defaultAnimationDuration)


/**
 * applyDimension multiplies dp by the display density, so 16dp at density 2.0 gives 32f pixels.
 */
fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        resources.displayMetrics
    )
}


fun Context.getFileUri(fileName: String): Uri {
    // Falls back to this context when applicationContext is null.
    val context = applicationContext ?: this
    return Uri.fromFile(File(context.filesDir.absolutePath, fileName))
}


fun String.stripUrlScheme() =
    this.replaceAllOccurrences("http://", "")
        .replaceAllOccurrences("https://", "")
        .replaceAllOccurrences("/", "_")


// Keeps replacing until no occurrence of the substring is left.
fun String.replaceAllOccurrences(substring: String, replacement: String): String {
    var result = this
    // One replace pass can join pieces into a new match: removing "ab" from "aabb" gives "ab" on
    // the first pass and "" on the second.
    while (result.contains(substring)) {
        result = result.replace(substring, replacement)
    }
    return result
}


fun Context.getDrawable(drawableId: Int): Drawable? {
    val context = this
    // ContextCompat resolves the drawable in a way that works across API levels.
    return ContextCompat.getDrawable(context, drawableId)
}


/**
 * A null receiver just compares unequal and yields false.
 */
fun String?.isReservedId() = "4f02f7f5-dea7-47f5-b465-4520f1806a35" == this


fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
    }
    // The whole bitmap is redrawn through the rotation matrix with filtering, and the result takes
    // the rotated bounds, so 90 degrees on 100x50 yields 50x100.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}


/**
 * The plugins are registered in list order: core rendering first, then strikethrough, tables,
 * autolinking, Glide images and soft line breaks.
 */
fun buildMarkdownRenderer(context: Context): Markwon {
    val plugins = ArrayList<MarkwonPlugin>(3)
    val bufferType = TextView.BufferType.SPANNABLE

    plugins.add(CorePlugin.create())
    plugins.add(StrikethroughPlugin.create())
    plugins.add(TablePlugin.create(context))
    plugins.add(LinkifyPlugin.create(7, false))

    // The Glide request manager is bound to this context and loads the images referenced in the
    // markdown.
    val glideRequests = Glide.with(context)
    val glideAppender = GlideImagesPlugin.create(glideRequests)
    plugins.add(glideAppender)
    // Single line breaks in the source then render as new lines instead of being joined into one
    // paragraph.
    plugins.add(SoftBreakAddsNewLinePlugin.create())

    if (plugins.isEmpty()) {
        throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
    }

    // The builder registers the plugins, applies the default theme (block margins from the screen
    // density) and the default link resolver, image size resolver and span factories.
    return Markwon.builder(context)
        .bufferType(bufferType)
        .usePlugins(plugins)
        .build()
}

/** The helpers above under the names callers use as `AppUtils.x(...)`. */
object AppUtils {
    @JvmStatic fun getDefaultAnimationDuration(resources: Resources) = resources.getDefaultAnimationDuration()
    @JvmStatic fun defaultAnimationDuration(resources: Resources) = resources.getDefaultAnimationDuration()
    @JvmStatic fun dpToPx(context: Context, dp: Float) = context.dpToPx(dp)
    @JvmStatic fun stripUrlScheme(url: String) = url.stripUrlScheme()
    @JvmStatic fun isTestId(id: String?) = id.isReservedId()
    @JvmStatic fun getDrawable(context: Context, drawableId: Int) = context.getDrawable(drawableId)
    @JvmStatic fun buildMarkdownRenderer(context: Context) = app.extensions.buildMarkdownRenderer(context)
}

/**
 * Forwards to the same extension as AppUtils.getDefaultAnimationDuration.
 */
object ResourceUtils {
    @JvmStatic fun getDefaultAnimationDuration(resources: Resources) = resources.getDefaultAnimationDuration()
}
