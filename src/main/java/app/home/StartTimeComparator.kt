package app.home

import app.time.TimeUtils
import com.pridevex.android.domain.model.ScheduledItemData

class StartTimeComparator : Comparator<ScheduledItemData> {
    /**
     * Ascending by parsed start minutes. Ties compare equal, so a stable sort keeps their input
     * order.
     */
    override fun compare(o1: ScheduledItemData, o2: ScheduledItemData) =
        compareValues(
            TimeUtils.parseTimeToMinutes(o1.time),
            TimeUtils.parseTimeToMinutes(o2.time)
        )
}
