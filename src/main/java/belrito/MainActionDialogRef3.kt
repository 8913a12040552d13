/*
 * A one-argument callback that passes its fragment and the given dialog to
 * BelriToFragment.onConfirmDialog.
 */
package belrito

import android.app.Dialog
import com.pridevex.android.presentation.classes.BelriToFragment

class MainActionDialogRef3(private val receiver: BelriToFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        BelriToFragment.onConfirmDialog(receiver, dialog)
    }
}
