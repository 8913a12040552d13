/*
 * Compares schedule items the same way, by parseTimeToMinutes of their time strings;
 * getScheduleItems uses it to sort items within each content group.
 */
package app.interactor

import com.pridevex.android.domain.model.ScheduledItemData
import reminder.util.parseTimeToMinutes

class ScheduleItemTimeOrderAlt<T> : Comparator<ScheduledItemData> {
    override fun compare(o1: ScheduledItemData, o2: ScheduledItemData): Int {
        val time1 = parseTimeToMinutes(o1.time)
        val time2 = o2.time.let { parseTimeToMinutes(it) }
        return compareValues(time1, time2)
    }
}
