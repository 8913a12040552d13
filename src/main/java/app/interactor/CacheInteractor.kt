/*
 * Keeps the cached notification schedule for just-today items, daily recommendations and weekly
 * reminders in step with fresh snapshots. Each delta-list method compares what the repository
 * already holds with the incoming snapshot and returns an ordered list of removals and additions
 * for a scheduler to apply, without writing to the cache. The getAll methods turn cached entries
 * back into add deltas, and the lookup methods find one cached entry by id to build a
 * notification's content. clearUserData empties all three caches before clearing the user.
 */
package app.interactor

import com.pridevex.android.data.model.content.RecommendationSnapshot
import com.pridevex.android.data.model.content.TodayItemSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.domain.model.notification.AddReminderDelta
import com.pridevex.android.domain.model.notification.AddTodayDelta
import com.pridevex.android.domain.model.notification.NotificationsDelta
import com.pridevex.android.domain.model.notification.RemoveDelta
import com.pridevex.android.domain.model.notification.ShowNotificationData
import java.util.Calendar
import app.content.mapper.ContentMapper
import app.repository.LocalCacheRepository

/**
 * The mapper defaults to a new ContentMapper, so callers need only pass the repository.
 */
class CacheInteractor(val cacheRepository: LocalCacheRepository, val converter: ContentMapper = ContentMapper()) {

    suspend fun clearUserData() {
        // Each cache is handed entities the mapper builds from empty inputs, and only then is the
        // user record cleared.
        cacheRepository.insertReminders(converter.toReminderEntities(emptyMap(), emptyMap(), emptyMap(), emptyMap()))
        cacheRepository.insertJustToday(converter.toJustTodayEntities(emptyMap(), emptyMap(), emptyMap()))
        cacheRepository.insertRecommendations(converter.toRecommendationEntities(null, emptyMap(), emptyMap()))
        cacheRepository.clearUser()
    }

    fun observeUser() = cacheRepository.observeUser()

    suspend fun getAllJustToday() = cacheRepository.getAllJustToday().map { AddTodayDelta(it.id, it.time) }
    suspend fun getAllRecommendation() = cacheRepository.getAllRecommendation().map { AddTodayDelta(it.id, it.time) }
    /**
     * A reminder stored with several days yields one AddReminderDelta per day, each stored
     * calendar unit turned into a WeekDay, so two days give two deltas sharing id and time.
     */
    suspend fun getAllReminders() = cacheRepository.getAllReminders().map { list->
        list.days.map {
            AddReminderDelta(list.id, WeekDay.fromCalendarUnit(it), list.time)
        }
    }.flatten()

    /**
     * A null id, or an id with no cached match, gives null; the three lookup methods differ only
     * in which cache they search.
     */
    suspend fun getJustTodayDataToNotify(notificationId: String?): ShowNotificationData? {
        return if (notificationId != null) {
            cacheRepository.getAllJustToday().find { it.id == notificationId }?.let {
                ShowNotificationData(it.id, it.messages, it.practiceId, it.practiceName, it.practiceType)
            }
        } else null
    }

    suspend fun getRecommendationDataToNotify(notificationId: String?): ShowNotificationData? {
        return if (notificationId != null) {
            cacheRepository.getAllRecommendation().find { it.id == notificationId }?.let {
                ShowNotificationData(it.id, it.messages, it.practiceId, it.practiceName, it.practiceType)
            }
        } else null
    }

    suspend fun getReminderDataToNotify(notificationId: String?): ShowNotificationData? {
        return if (notificationId != null) {
            cacheRepository.getAllReminders().find { it.id == notificationId }?.let {
                ShowNotificationData(it.id, it.messages, it.practiceId, it.practiceName, it.practiceType)
            }
        } else null
    }

    suspend fun justTodayDeltaList(items: Map<String, TodayItemSnapshot>): List<NotificationsDelta> {
        val registerList: MutableList<NotificationsDelta> =
            mutableListOf<NotificationsDelta>()
        // First pass: every cached id missing from the snapshot is removed; the isEmpty branch
        // gives the same result as the none check without the scan.
        val alreadySchedule = cacheRepository.getAllJustToday()
        for (alreadyItem in alreadySchedule) {
            if (items.isEmpty()) {
                registerList.add(RemoveDelta(alreadyItem.id))
            } else {
                if (items.keys.none { it == alreadyItem.id }) {
                    registerList.add(RemoveDelta(alreadyItem.id))
                }
            }
        }
        // Second pass: a new item is added only if it carries a time; a cached item whose time
        // changed is removed and, if the new time is non-null, added again under the same id,
        // removal first. Cache {a 08:00, b 09:00} and snapshot {a 08:30, c 10:00} give Remove b,
        // Remove a, Add a 08:30, Add c 10:00.
        for (item in items.entries) {
            val alreadyItem = alreadySchedule.find { it.id == item.key }
            if (alreadyItem == null) {
                if (item.value.time != null) {
                    registerList.add(
                        AddTodayDelta(
                            identifier = item.key,
                            time = item.value.time!!
                        )
                    )
                }
            } else {
                if (alreadyItem.time != item.value.time) {
                    registerList.add(RemoveDelta(identifier = alreadyItem.id))
                    if (item.value.time != null) {
                        registerList.add(
                            AddTodayDelta(
                                identifier = alreadyItem.id,
                                time = item.value.time!!
                            )
                        )
                    }
                }
            }
        }
        return registerList
    }

    suspend fun recommendationDeltaList(recommendation: RecommendationSnapshot): List<NotificationsDelta> {
        val registerList: MutableList<NotificationsDelta> =
            mutableListOf<NotificationsDelta>()
        // Any cached recommendation dated differently from the snapshot is removed, so a new day's
        // snapshot clears the previous schedule.
        val alreadySchedule = cacheRepository.getAllRecommendation()
        for (alreadyItem in alreadySchedule) {
            if (alreadyItem.date != recommendation.date) {
                registerList.add(RemoveDelta(alreadyItem.id))
            }
        }
        // Items are added only when no cached recommendation has the snapshot's date: an empty
        // cache (a new user) or a stale one; with today's already cached, nothing is added again.
        if (alreadySchedule.none { it.date == recommendation.date }) {
            recommendation.items?.forEach { item ->
                if (item.value.time != null) {
                    // The time must be "hours:minutes", or the index or toInt throws; it is set on
                    // today's date with seconds zeroed, so at 14:00 "09:00" is dropped and "18:30"
                    // is scheduled.
                    val time = item.value.time!!.split(":")
                    val scheduleDate = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, time[0].toInt())
                        set(Calendar.MINUTE, time[1].toInt())
                        set(Calendar.SECOND, 0)
                    }
                    // only times still ahead today are scheduled
                    if (scheduleDate.timeInMillis > Calendar.getInstance().timeInMillis) {
                        registerList.add(
                            AddTodayDelta(
                                identifier = item.key,
                                time = item.value.time!!
                            )
                        )
                    }
                }
            }
        }
        return registerList
    }

    suspend fun remindersDeltaList(items: Map<String, RemindersSnapshot>): List<NotificationsDelta> {
        val registerList: MutableList<NotificationsDelta> =
            mutableListOf()
        // Scheduled reminder ids are the reminder id, a colon and a calendar day unit, so a
        // reminder stored with two days is removed as two entries.
        val alreadySchedule = cacheRepository.getAllReminders()
        for (alreadyItem in alreadySchedule) {
            if (!items.keys.contains(alreadyItem.id)) {
                alreadyItem.days.forEach {
                    registerList.add(
                        RemoveDelta("${alreadyItem.id}:$it")
                    )
                }
            }
        }
        for (item in items.entries) {
            val alreadyItem = alreadySchedule.find { it.id == item.key }
            if (alreadyItem == null) {
                // A new reminder gets one AddReminderDelta per snapshot day, and none if its local
                // time or days are null.
                item.value.days?.forEach { day ->
                    item.value.localTime?.let { time ->
                        registerList.add(AddReminderDelta(item.key, WeekDay.fromString(day), time))
                    }
                }
            } else {
                val alreadyDays = WeekDay.fromCalendarUnitList(alreadyItem.days)
                // Skipped only when the time matches and the day lists are equal in the same
                // order; reordered days or a null days list still cause a full reschedule, with
                // every old day removed before every new day is added.
                if (alreadyItem.time == item.value.localTime && alreadyDays == item.value.days?.map { WeekDay.fromString(it) }) continue
                alreadyDays.forEach {
                    registerList.add(
                        RemoveDelta("${alreadyItem.id}:${it.calendarUnit}")
                    )
                }
                item.value.days?.forEach { day ->
                    item.value.localTime?.let { time ->
                        registerList.add(AddReminderDelta(item.key, WeekDay.fromString(day), time))
                    }
                }
            }
        }
        return registerList
    }
}
