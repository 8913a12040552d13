/*
 * Forwards tab selections from the categories row to the view model; reselection and unselection
 * are ignored.
 */
package app.discover

import com.google.android.material.tabs.TabLayout

class CategoryTabListener(private val holder: CategoriesViewHolder) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is sent as position 0.
        holder.viewModel.selectEditorial(tab?.position ?: 0)
    }
}
