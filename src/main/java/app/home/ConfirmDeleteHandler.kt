/*
 * A dialog callback that deletes one scheduled item by running DeleteScheduledItemLambda in a new
 * coroutine.
 */
package app.home

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.presentation.home.HomeFragment
import kotlinx.coroutines.launch

class ConfirmDeleteHandler(
    private val homeFragment: HomeFragment,
    private val scheduledItem: ScheduledItemData
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        homeFragment.run {
            // It launches on the screen view model's scope, not the fragment's, so the deletion is
            // tied to the view model's lifetime.
            screenViewModel.viewModelScope.launch {
                DeleteScheduledItemLambda(screenViewModel, scheduledItem)(this)
            }
        }
    }
}
