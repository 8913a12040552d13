/*
 * Runs once, after the next layout of the view it is attached to, then asks the discover view
 * model to select the tab for categoryId.
 */
package discover

import android.view.View

import androidx.lifecycle.viewModelScope

import com.pridevex.android.presentation.discover.DiscoverFragment

import kotlinx.coroutines.launch

class CategoryLayoutListener(val fragment: DiscoverFragment, val categoryId: String): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first keeps later layouts from launching the update again.
        view.removeOnLayoutChangeListener(this)
        val viewModel = fragment.discoverViewModel
        viewModel.viewModelScope.launch {
            updateCurrentTab(viewModel, categoryId)
        }
    }
}
