/*
 * Connects a Compose autofill tree to the platform AutofillManager for one host view. Each
 * AutofillNode is reported as a virtual child of that view, keyed by the node's id, so focus
 * entering and leaving a node must use the same id.
 */
package autofill

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import kotlin.math.roundToInt

@RequiresApi(Build.VERSION_CODES.O)
internal class AutofillBinding(
    val view: View,
    val autofillTree: AutofillTree,
) : Autofill {
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }

    override fun requestAutofillForNode(autofillNode: AutofillNode) {
        // The node needs a bounding box from layout first. Each float edge is rounded to the
        // nearest pixel, so an edge at 10.5 becomes 11.
        val box = autofillNode.boundingBox ?: error("requestAutofill called before onChildPositioned()")
        autofillManager.notifyViewEntered(view, autofillNode.id,
            android.graphics.Rect(box.left.roundToInt(), box.top.roundToInt(), box.right.roundToInt(), box.bottom.roundToInt()))
    }

    override fun cancelAutofillForNode(autofillNode: AutofillNode) = autofillManager.notifyViewExited(view, autofillNode.id)
}
