/*
 * Registered as a BottomSheetDialog's show listener, it sets the sheet's behavior to expanded in
 * onShow, once the sheet is on screen, instead of leaving its starting state.
 */
package options

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the sheet fully expanded once it shows. */
class OnShowDialogListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
