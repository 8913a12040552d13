package com.pridevex.android.start

import android.graphics.Canvas
import android.graphics.Color
import android.text.Html
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stands in for the system WebView's page drawing, which Robolectric leaves out (its WebView only records what it is
 * asked to load, and takes no room): it takes the room its layout gives it, as a view does, and a page of the app's
 * assets (`file:android_asset/...` or `file:///android_asset/...`) is drawn as the text the page shows, its headings
 * and paragraphs, so a shot shows what the page says. Named in robolectric.properties, for the start launcher and the
 * tests alike.
 */
@Implements(WebView::class)
class ShadowWebViewPage : ShadowWebView() {
    @RealObject
    private lateinit var web: WebView

    @ForType(View::class)
    private interface AsView {
        @Direct fun onMeasure(widthSpec: Int, heightSpec: Int)
        @Direct fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }

    @Implementation
    protected fun onMeasure(widthSpec: Int, heightSpec: Int) = reflector(AsView::class.java, web).onMeasure(widthSpec, heightSpec)

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(AsView::class.java, web).setFrame(left, top, right, bottom)

    @Implementation
    override fun loadUrl(url: String?) {
        super.loadUrl(url)
        web.setWillNotDraw(false)
        web.invalidate()
    }

    /** The page's text, or null when no page of the app's assets is loaded. */
    fun pageText(): CharSequence? {
        val asset = lastLoadedUrl?.let { Regex("^file:(///)?android_asset/(.+)$").find(it) }?.groupValues?.get(2) ?: return null
        val html = runCatching { web.context.assets.open(asset).use { String(it.readBytes()) } }.getOrNull() ?: return null
        return Html.fromHtml(html.replace(Regex("(?s)<head>.*</head>"), ""), Html.FROM_HTML_MODE_COMPACT).trim()
    }

    @Implementation
    protected fun onDraw(canvas: Canvas) {
        val text = pageText() ?: return
        val density = web.resources.displayMetrics.density
        val margin = (16 * density).toInt()
        val width = web.width - 2 * margin
        if (width <= 0) return
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 16 * density }
        canvas.save()
        canvas.translate(margin.toFloat(), margin.toFloat())
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setLineSpacing(0f, 1.2f).build().draw(canvas)
        canvas.restore()
    }
}
