/*
 * Orders subcategories by position ascending, so a sorted list follows their position values.
 */
package discover

import com.pridevex.android.domain.model.category.SubCategoryData

class SubCategoryPositionComparator: Comparator<SubCategoryData> {
    override fun compare(o1: SubCategoryData, o2: SubCategoryData): Int {
        return compareValues(o1.position, o2.position)
    }
}
