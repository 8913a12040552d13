package com.pridevex.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.io.FileOutputStream

/** What is on screen: views with ids and texts, Compose text read from the semantics tree. */
object ScreenDump {
    fun composeTexts(v: ViewRootForTest): List<String> =
        v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }

    /** Every visible text, depth-first. */
    fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) out += composeTexts(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }

    fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    fun tree(v: View, indent: String = ""): String = buildString {
        if (v.visibility != View.VISIBLE) return@buildString
        append(indent).append(v.javaClass.simpleName)
        idName(v)?.let { append(" #").append(it) }
        if (v is TextView) append(" \"").append(v.text).append('"')
        append('\n')
        if (v is ViewRootForTest) composeTexts(v).forEach { append(indent).append("  compose text \"").append(it).append("\"\n") }
        if (v is ViewGroup) for (i in 0 until v.childCount) append(tree(v.getChildAt(i), "$indent  "))
    }

    /** The visible view with this id name, or whose text is this; Compose text counts as its host view. */
    fun find(v: View, key: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (idName(v) == key || (v is TextView && v.text.toString() == key)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), key)?.let { return it }
        return null
    }

    fun png(v: View, file: File) {
        val bmp = Bitmap.createBitmap(maxOf(1, v.width), maxOf(1, v.height), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
