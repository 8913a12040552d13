/*
 * A one-argument callback that passes its fragment and the given dialog to
 * BelriToFragment.navigateUp.
 */
package belrito

import android.app.Dialog
import com.pridevex.android.presentation.classes.BelriToFragment

class SecondaryActionDialogRef(private val receiver: BelriToFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        BelriToFragment.navigateUp(receiver, dialog)
    }
}
