/*
 * Orders scheduled items by their time as parsed with parseTimeToMinutes, earliest first.
 * pickNextItem sorts with it before taking the last qualifying item.
 */
package app.home

import reminder.util.parseTimeToMinutes
import com.pridevex.android.domain.model.ScheduledItemData

class StartTimeComparator : Comparator<ScheduledItemData> {
    override fun compare(o1: ScheduledItemData, o2: ScheduledItemData) =
        compareValues(
            parseTimeToMinutes(o1.time),
            parseTimeToMinutes(o2.time)
        )
}
