package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children

/** The texts of the text views in this view and below it. */
fun View.texts(): List<String> =
    (this as? TextView)?.let { listOf(it.text.toString()) } ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

/** The Compose roots in this view and below it. */
fun roots(v: View): List<ViewRootForTest> =
    (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList() ?: emptyList())

/** The texts that Compose shows in this view and below it. */
fun View.composeTexts(): List<String> {
    return roots(this).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
