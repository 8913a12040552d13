/*
 * Forwards a tapped home category row to the home view model, handing it the row's identifier as
 * the selected category.
 */
package app.home

import com.pridevex.android.presentation.home.HomeFragment
import com.pridevex.android.presentation.home.model.HomeCategoryRowItem
import app.main.CategoryViewModel

class CategoryClickHandler(private val homeFragment: HomeFragment) :
    Function1<HomeCategoryRowItem, Unit> {
    override fun invoke(category: HomeCategoryRowItem) {
        homeFragment.homeViewModel.setCategory(category.identifier)
    }
}
