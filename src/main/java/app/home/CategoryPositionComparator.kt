/*
 * Orders home category rows by their position field in ascending order, so any list sorted with it
 * follows that field.
 */
package app.home

import com.pridevex.android.presentation.home.model.HomeCategoryRowItem

class CategoryPositionComparator: Comparator<HomeCategoryRowItem> {
    override fun compare(a: HomeCategoryRowItem, b: HomeCategoryRowItem): Int {
        return compareValues(a.position, b.position)
    }
}
