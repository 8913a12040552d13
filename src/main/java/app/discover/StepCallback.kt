package app.discover

import androidx.lifecycle.Observer

/**
 * Keeps the category tab row on the selected category (index, id).
 */
class StepCallback(private val holder: CategoriesViewHolder) : Observer<Pair<Int, String>> {
    override fun onChanged(value: Pair<Int, String>) {
        val tabLayout = holder.binding.tabLayout
        if (tabLayout.selectedTabPosition != value.first) tabLayout.getTabAt(value.first)?.select()
    }
}
