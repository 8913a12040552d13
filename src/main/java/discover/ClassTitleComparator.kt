/*
 * Orders ClassData by title ascending; compareValues puts a null title first.
 */
package discover

import com.pridevex.android.domain.model.classes.ClassData

class ClassTitleComparator: Comparator<ClassData> {
    override fun compare(o1: ClassData, o2: ClassData): Int {
        return compareValues(o1.title, o2.title)
    }
}
