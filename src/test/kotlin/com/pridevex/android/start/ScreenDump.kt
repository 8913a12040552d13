package com.pridevex.android.start

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.io.FileOutputStream

/** What is on screen: its windows, topmost first; views with ids and texts, Compose text read from the semantics tree. */
object ScreenDump {
    private fun params(w: View) = w.layoutParams as? WindowManager.LayoutParams

    /** The windows a user sees, topmost first, stacked as the window manager does (by type, then the later on top); of the activities' windows, only [activity]'s. */
    fun windows(activity: Activity?): List<View> =
        WindowManagerGlobal.getInstance().windowViews.withIndex().filter { (_, w) ->
            w.isAttachedToWindow && w.visibility == View.VISIBLE && w.width > 0 && w.height > 0 &&
                (params(w)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION || w === activity?.window?.decorView)
        }.sortedWith(compareByDescending<IndexedValue<View>> { params(it.value)?.type ?: 0 }.thenByDescending { it.index }).map { it.value }

    /** The windows a finger reaches: from the top down to the first that holds every touch (a dialog, a sheet, the activity), none that takes no touch. */
    fun reached(activity: Activity?): List<View> {
        val flags = { w: View -> params(w)?.flags ?: 0 }
        val all = windows(activity).filter { flags(it) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
        val modal = all.indexOfFirst { flags(it) and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 }
        return if (modal < 0) all else all.take(modal + 1)
    }

    fun title(w: View, activity: Activity?): String =
        if (w === activity?.window?.decorView) activity.javaClass.simpleName
        else if ((params(w)?.type ?: 0) in 1000..1999) "popup" else "dialog"

    private fun nodes(v: ViewRootForTest): List<SemanticsNode> = v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    private fun words(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)


    fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The views as an indented tree; [at] adds where each is on screen. */
    fun tree(v: View, indent: String = "", at: Boolean = false): String = buildString {
        if (v.visibility != View.VISIBLE) return@buildString
        append(indent).append(v.javaClass.simpleName)
        idName(v)?.let { append(" #").append(it) }
        if (v is TextView) append(" \"").append(v.text).append('"')
        if (v is MotionLayout) append(" state ").append(runCatching { v.resources.getResourceEntryName(v.currentState) }.getOrDefault("${v.currentState}")).append(" at ").append(v.progress)
        if (at) append(" @").append(Found(v).bounds.toShortString())
        append('\n')
        if (v is ViewRootForTest) nodes(v).forEach { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().forEach {
                append(indent).append("  compose text \"").append(it.text).append('"')
                if (at) append(" @").append(Found(v, n).bounds.toShortString())
                append('\n')
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) append(tree(v.getChildAt(i), "$indent  ", at))
    }

    /** A view, or a Compose element (then [view] is its host), and where it is on screen. */
    class Found(val view: View, val node: SemanticsNode? = null) {
        /** Its bounds on screen. */
        val bounds: Rect get() {
            val at = IntArray(2)
            if (node == null) { view.getLocationOnScreen(at); return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height) }
            view.rootView.getLocationOnScreen(at)
            val b = node.boundsInWindow
            return Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()).apply { offset(at[0], at[1]) }
        }

        /** The part of it a user sees on screen, or null. */
        val visible: Rect? get() {
            val r = Rect(); val at = IntArray(2)
            if (!view.isShown || !view.getGlobalVisibleRect(r)) return null
            view.rootView.getLocationOnScreen(at); r.offset(at[0], at[1])
            return if (r.intersect(bounds) && !r.isEmpty) r else null
        }
    }

    /**
     * The view with this id name, text or description, or the Compose element with this text or description; one on
     * screen first. `<key>[n]` is the n-th of the views and elements so called, in the order the dump lists them.
     */
    fun find(root: View, key: String): Found? {
        Regex("""(.+)\[(\d+)]""").matchEntire(key)?.let { m ->
            if (matches(root, key).isEmpty()) return matches(root, m.groupValues[1]).filter { it.second }.getOrNull(m.groupValues[2].toInt() - 1)?.first
        }
        return matches(root, key).sortedWith(compareBy({ !it.second }, { it.first.visible == null })).firstOrNull()?.first
    }

    /** Every view and element called [key], in the dump's order; each with whether it is called so exactly. */
    private fun matches(root: View, key: String): List<Pair<Found, Boolean>> {
        val all = mutableListOf<Pair<Found, Boolean>>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val text = (v as? TextView)?.text?.toString()
            if (idName(v) == key || text == key || v.contentDescription?.toString() == key || (v as? TextView)?.hint?.toString() == key) all += Found(v) to true
            else if (text.equals(key, ignoreCase = true)) all += Found(v) to false
            if (v is ViewRootForTest) nodes(v).forEach { n -> if (key in words(n)) all += Found(v, n) to true }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all
    }

    /** The windows bottom to top, each where it is on screen, a dialog's dim behind it. */
    fun png(windows: List<View>, file: File) {
        val dm = Resources.getSystem().displayMetrics
        val bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp); val at = IntArray(2)
        for (w in windows.reversed()) {
            val p = params(w)
            if (p != null && p.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((p.dimAmount * 255).toInt(), 0, 0, 0))
            w.getLocationOnScreen(at)
            // the host leaves a dialog's window at the corner: it goes where its gravity puts it, as the window manager does
            if (p != null && p.type == WindowManager.LayoutParams.TYPE_APPLICATION && at[0] == 0 && at[1] == 0) Rect().also {
                Gravity.apply(p.gravity, w.width, w.height, Rect(0, 0, bmp.width, bmp.height), p.x, p.y, it); at[0] = it.left; at[1] = it.top
            }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
