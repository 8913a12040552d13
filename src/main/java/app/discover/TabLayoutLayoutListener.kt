/*
 * Applies the stored category selection to the tab strip once, on the first layout change after
 * registration. It is used for rows that were not yet laid out when their tabs were built.
 */
package app.discover

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabLayoutLayoutListener(
    private val tabLayout: TabLayout,
    private val holder: CategoriesViewHolder
) : View.OnLayoutChangeListener {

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
        // Removes itself first, so later layouts do not select the stored tab again.
        view.removeOnLayoutChangeListener(this)

        // A missing value falls back to tab 0, and an index with no tab selects nothing.
        val selectedCategory = holder.viewModel.selectedCategoryLiveData.value?.first ?: 0

        tabLayout.getTabAt(selectedCategory)?.select()
    }
}
