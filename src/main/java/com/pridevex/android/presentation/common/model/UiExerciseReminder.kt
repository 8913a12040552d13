/*
 * Models an exercise reminder with per-weekday flags, an hour and minute, and a preformatted time
 * string, and makes it Parcelable. The days map is written as a count followed by name and flag
 * pairs, then rebuilt into an insertion-ordered map. The companion also turns a day map into a
 * readable label and an hour and minute into a short localized time string.
 */
package com.pridevex.android.presentation.common.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.pridevex.android.R
import com.pridevex.android.domain.model.legacy.WeekDay
import java.text.SimpleDateFormat
import java.util.Calendar

data class UiExerciseReminder(
    val identifier: String?,
    var days: Map<WeekDay, Boolean>,
    var hour: Int,
    var minute: Int,
    var strDate: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        // The count prefix tells createFromParcel how many name and flag pairs to read before
        // hour, minute and strDate.
        out.writeInt(days.size)
        days.forEach {
            out.writeString(it.key.name)
            out.writeInt(if (it.value) 1 else 0)
        }
        out.writeInt(hour)
        out.writeInt(minute)
        out.writeString(strDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiExerciseReminder> {
            override fun createFromParcel(parcel: Parcel) : UiExerciseReminder {
                val identifier = parcel.readString()
                val dayCount = parcel.readInt()
                // LinkedHashMap keeps the written day order, which sets the order of names in
                // daysFriendlyFormat's fallback list.
                val days = LinkedHashMap<WeekDay, Boolean>(dayCount)
                for (i in 0 until dayCount) {
                    val weekDay = WeekDay.valueOf(parcel.readString()!!)
                    val value = parcel.readInt() != 0
                    days[weekDay] = value
                }

                return UiExerciseReminder(
                    identifier,
                    days,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UiExerciseReminder?> = arrayOfNulls(size)
        }

        /**
         * Days absent from the map count as false. The checks run in order: every day, then
         * weekends, then weekdays. For example, Saturday and Sunday alone give the weekends
         * string, while Monday plus Wednesday give each short name prefixed by a space, in map
         * order. An empty or all-false map returns an empty string.
         */
        fun daysFriendlyFormat(resources: Resources, days: Map<WeekDay, Boolean>): String {
            val hasSat = days[WeekDay.SATURDAY] == true
            val hasSun = days[WeekDay.SUNDAY] == true
            val hasMon = days[WeekDay.MONDAY]  == true
            val hasTue = days[WeekDay.TUESDAY]  == true
            val hasWee = days[WeekDay.WEDNESDAY]  == true
            val hasThu = days[WeekDay.THURSDAY]  == true
            val hasFri = days[WeekDay.FRIDAY]  == true

            val isEveryDay = (hasSat && hasSun) && (hasMon && hasTue && hasWee && hasThu && hasFri)
            val isWeekend = (hasSat && hasSun) && !(hasMon || hasTue || hasWee || hasThu || hasFri)
            val isWeekday = !(hasSat || hasSun) && (hasMon && hasTue && hasWee && hasThu && hasFri)

            return if (isEveryDay) {
                resources.getString(R.string.every_day)
            } else if (isWeekend) {
                resources.getString(R.string.weekends)
            } else if (isWeekday) {
                resources.getString(R.string.weekdays)
            } else {
                var result = ""
                for ((day, show) in days) {
                    if (!show) continue
                    val shortDay = resources.getString(day.shortRes)
                    result += " $shortDay"
                }
                result
            }
        }

        /**
         * Only hour and minute are set on the current date and time; the SHORT format follows the
         * default locale and shows no seconds.
         */
        fun toStrDate(hour: Int, minute: Int): String {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, hour)
            c.set(Calendar.MINUTE, minute)
            return SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(c.timeInMillis)
        }

    }

}
