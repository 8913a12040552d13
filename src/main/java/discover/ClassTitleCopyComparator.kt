/*
 * Sorts ClassData by title in ascending order, with any null title first.
 */
package discover

import com.pridevex.android.domain.model.classes.ClassData

class ClassTitleCopyComparator: Comparator<ClassData> {
    override fun compare(o1: ClassData, o2: ClassData): Int {
        return compareValues(o1.title, o2.title)
    }
}
