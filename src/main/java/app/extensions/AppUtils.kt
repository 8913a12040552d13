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
import java.util.Collections


fun Resources.getDefaultAnimationDuration() = getInteger(R.integer.defaultAnimationDuration)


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


fun Context.getDrawable(drawableId: Int): Drawable? {
    val context = this
    return ContextCompat.getDrawable(context, drawableId)
}


/**
 * A null receiver returns false.
 */
fun String?.isReservedId() = "4f02f7f5-dea7-47f5-b465-4520f1806a35" == this


fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
    }
    // Filtering smooths the rotated pixels. For angles that are not multiples of 90, the result is
    // sized to the rotated bounds, so it is larger than the source.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}


fun buildMarkdownRenderer(context: Context): aj.e_2 {
    val plugins = ArrayList<aj.h_2>(3)
    val bufferType = TextView.BufferType.SPANNABLE

    plugins.add(bj.p_2())
    plugins.add(ej.a_2())
    plugins.add(fj.d_2())
    plugins.add(mj.a_2(7, false))

    val glideRequests = Glide.with(context)
    val glideDrawableStrategy = lj.a_2(glideRequests)
    val glideAppender = lj.b_2(glideDrawableStrategy)
    plugins.add(glideAppender)
    plugins.add(aj.q_2())

    if (plugins.isEmpty()) {
        throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
    }

    val registry = aj.p_2(plugins)
    for (plugin in plugins) {
        registry.a(plugin)
    }

    val roughPlugins = registry.b

    val configurationImpl = rl.c_2.b_2()
    val density = context.resources.displayMetrics.density
    val themeImpl = bj.r_2.a_2()
    // Rounds dp to whole pixels. At density 2.0, 8dp gives (16 + 0.5).toInt() = 16. At 1.5, 24dp
    // gives 36.
    val blockQuoteLinePadding = (8 * density + 0.5f).toInt()
    val blockQuoteLineWidth = (1 * density + 0.5f).toInt()
    val blockQuoteIndent = (24 * density + 0.5f).toInt()
    val codeBlockMargin = (4 * density + 0.5f).toInt()

    themeImpl.d = blockQuoteLinePadding
    themeImpl.a = blockQuoteIndent
    themeImpl.e = blockQuoteLineWidth
    themeImpl.b = codeBlockMargin
    themeImpl.c = blockQuoteLineWidth
    themeImpl.f = codeBlockMargin
    val theme = themeImpl

    val propsBuilder = aj.f_2.b_2()
    val coreProps = aj.n_2.a_2()
    val renderProps = aj.j_2.a_2()
    // Every registered plugin receives the same five objects, and all must run before
    // renderProps.a is wrapped into an unmodifiable map below.
    for (plugin in roughPlugins) {
        plugin.g(configurationImpl)
        plugin.f(theme)
        plugin.a(propsBuilder)
        plugin.c(coreProps)
        plugin.h(renderProps)
    }
    val t = bj.r_2(theme)

    val renderProps1 = aj.j_2(Collections.unmodifiableMap(renderProps.a))
    propsBuilder.a = t
    propsBuilder.g = renderProps1
    // Defaults fill only fields the plugins left null, so a value set by a plugin wins.
    if (propsBuilder.b == null) {
        propsBuilder.b = jj.b_2()
    }
    if (propsBuilder.c == null) {
        val initialSpanCount = 10
        val additionalMapCapacity = s2.d_2(initialSpanCount)
        propsBuilder.c = additionalMapCapacity
    }
    if (propsBuilder.d == null) {
        propsBuilder.d = aj.d_2()
    }
    if (propsBuilder.e == null) {
        propsBuilder.e = kj.a_2.b_2(null)
    }
    if (propsBuilder.f == null) {
        propsBuilder.f = jj.f_2()
    }
    val props = aj.f_2(propsBuilder, null)
    val visitor = aj.l_2(coreProps, props)

    // The plugin list is handed over as an unmodifiable view.
    return aj.g_2(
        bufferType, null, rl.c_2(configurationImpl, null), visitor, props,
        Collections.unmodifiableList(roughPlugins), true
    )

}
