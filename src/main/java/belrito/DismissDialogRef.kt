/*
 * A no-argument callback that clears the fragment's dialog reference when invoked.
 */
package belrito

import com.pridevex.android.presentation.classes.BelriToFragment

class DismissDialogRef(private val receiver: BelriToFragment) : () -> Unit {
    override fun invoke() {
        receiver.dialog = null
    }
}
