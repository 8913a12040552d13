/*
 * Converts a stored user snapshot into the domain UserData model, and turns a domain subscription
 * back into its stored snapshot form. toUserData copies each nested section field by field. It
 * fills in defaults for missing numbers and strings, and it drops day entries that lack an
 * exercise id or a time. When the whole snapshot is null it still returns a UserData with the
 * given uid, default stats and empty day lists. The class keeps no state, so its methods can be
 * called in any order.
 */
package app.content.mapper

import com.pridevex.android.data.model.user.SubscriptionsSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.domain.model.legacy.user.ExercisePreferencesData
import com.pridevex.android.domain.model.legacy.user.FavoritesData
import com.pridevex.android.domain.model.legacy.user.JustTodayData
import com.pridevex.android.domain.model.legacy.user.JustTodayItemData
import com.pridevex.android.domain.model.legacy.user.PreferencesData
import com.pridevex.android.domain.model.legacy.user.RecommendedData
import com.pridevex.android.domain.model.legacy.user.ReminderTypeData
import com.pridevex.android.domain.model.legacy.user.RemindersData
import com.pridevex.android.domain.model.legacy.user.StatsData
import com.pridevex.android.domain.model.legacy.user.StatsLeaderboardData
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData
import com.pridevex.android.domain.model.legacy.user.TodayData
import com.pridevex.android.domain.model.legacy.user.TodayItemData
import com.pridevex.android.domain.model.legacy.user.TopBreathData
import com.pridevex.android.domain.model.legacy.user.UserAvatarData
import com.pridevex.android.domain.model.legacy.user.UserData
import com.pridevex.android.domain.model.legacy.user.UserInfoData
import com.pridevex.android.domain.model.legacy.user.UserPropertiesData

import app.util.AppUtils

import java.util.Date

/**
 * Stateless mapper between the snapshot models and the legacy domain models.
 */
class UserSnapshotMapper {

    /**
     * Builds UserData from a possibly null snapshot. The uid comes from the caller, not from the
     * snapshot. The properties and stats objects are always built. The info, subscriptions and
     * avatar sections stay null when absent. Reminder and exercise maps keep their keys and become
     * empty when missing. A reminder with no localTime gets an empty string. In stats,
     * currentStreak defaults to 1 while every other count defaults to 0. mindfulMinutes is the
     * whole-number quotient of the seconds, so 150 seconds gives 2.
     */
    fun toUserData(snapshot: UserSnapshot?, uid: String): UserData {
        // Set only when a snapshot exists; a null snapshot leaves user null and sends control to
        // the fallback below.
        val user = snapshot?.let { snap ->
            UserData(
                uid = uid,
                properties = UserPropertiesData(
                    info = snap.properties?.info?.let { info ->
                        UserInfoData(
                            breathReason = info.breathReason,
                            sleepTime = info.sleepTime,
                            wakeUpTime = info.wakeUpTime,
                            age = info.age,
                            gender = info.gender,
                            lungCapacity = info.lungCapacity,
                            healthConditions = info.healthConditions
                        )
                    },
                    subscriptions = snap.properties?.subscriptions?.let { sub ->
                        SubscriptionsData(
                            expiryDate = sub.expiryDate,
                            expiryDateMs = sub.expiryDateMs,
                            isPurchaseCancelled = sub.isPurchaseCancelled,
                            originalTransactionId = sub.originalTransactionId,
                            processor = sub.processor,
                            productId = sub.productId,
                            purchaseDate = sub.purchaseDate,
                            purchaseDateMs = sub.purchaseDateMs,
                            userState = sub.userState
                        )
                    },
                    avatar = snap.properties?.avatar?.let { avatar ->
                        UserAvatarData(
                            createdAt = avatar.createdAt,
                            source = avatar.source,
                            url = avatar.url
                        )
                    },
                    serverToken = snap.properties?.serverToken,
                    userName = snap.properties?.userName
                ),
                preferences = snap.preferences?.let { prefs ->
                    PreferencesData(
                        reminders = prefs.reminders
                            ?.mapValues { (_, value) ->
                                RemindersData(
                                    days = WeekDay.toList(value.days),
                                    localTime = value.localTime ?: "",
                                    reminderType = ReminderTypeData(
                                        exerciseId = value.reminderType?.exerciseId,
                                        habitExerciseId = value.reminderType?.habitExerciseId,
                                        habitId = value.reminderType?.habitId
                                    )
                                )
                            }
                            .orEmpty(),
                        exercises = prefs.exercises
                            ?.mapValues { (_, pref) ->
                                ExercisePreferencesData(
                                    intervalId = pref.intervalId,
                                    intervalCount = pref.intervalCount,
                                    animation = pref.animation,
                                    isVibrationOn = pref.isVibrationOn,
                                    narrator = pref.narrator,
                                    sound = pref.sound
                                )
                            }
                            .orEmpty()
                    )
                },
                favorites = snap.favorites?.let { fav ->
                    FavoritesData(
                        exercises = fav.exercises
                    )
                },
                recommended = snap.recommended?.let { rec ->
                    RecommendedData(
                        exercises = rec.exercises.orEmpty(),
                        habits = rec.habits.orEmpty()
                    )
                },
                stats = StatsData(
                    breathHold = snap.stats?.breathHold ?: 0,
                    currentStreak = snap.stats?.currentStreak ?: 1,
                    leaderBoard = StatsLeaderboardData(
                        monthlyBreaths = snap.stats?.leaderBoard?.monthlyBreaths ?: 0,
                        monthlyRank = snap.stats?.leaderBoard?.monthlyRank ?: 0,
                        weeklyBreaths = snap.stats?.leaderBoard?.weeklyBreaths ?: 0,
                        weeklyRank = snap.stats?.leaderBoard?.weeklyRank ?: 0
                    ),
                    maxExhale = snap.stats?.maxExhale ?: 0,
                    mindfulTotalSeconds = snap.stats?.mindfulTotalSeconds ?: 0,
                    mindfulMinutes = (snap.stats?.mindfulTotalSeconds ?: 0) / 60,
                    topBreaths = snap.stats?.topBreaths?.map { breath ->
                        TopBreathData(
                            breathCount = breath.breathCount ?: 0,
                            count = breath.count ?: 0f,
                            id = breath.id ?: ""
                        )
                    }.orEmpty(),
                    topStreak = snap.stats?.topStreak ?: 0,
                    totalBreaths = snap.stats?.fullBreaths() ?: 0
                ),
                justToday = run {
                    // Today's key selects one date's entries from justToday, a map keyed by date
                    // whose values map item identifiers to items.
                    val todayKey = AppUtils.todayString()
                    // A missing justToday map and a missing entry for today both give null here
                    // and take the empty branch.
                    val itemsByDate = snap.justToday?.get(todayKey)
                    if (itemsByDate != null) {
                        // Collects only usable items; the key of each inner map entry becomes the
                        // item's identifier.
                        val justTodayItems = mutableListOf<JustTodayItemData>()
                        itemsByDate.forEach { (key, item) ->
                            val exerciseId = item.exerciseId
                            // Local vals let the null checks smart-cast the values to non-null for
                            // the constructor.
                            val time = item.time
                            // Items with a null exerciseId or null time are skipped without error.
                            // For example, entries a (exercise e1, time t1) and b (exercise e2, no
                            // time) yield only a.
                            if (exerciseId != null && time != null) {
                                // Items are added in the iteration order of the stored map.
                                justTodayItems.add(
                                    JustTodayItemData(
                                        identifier = key,
                                        exerciseId = exerciseId,
                                        time = time
                                    )
                                )
                            }
                        }
                        // The date is always today's key, not a date read from the snapshot.
                        JustTodayData(
                            date = todayKey,
                            items = justTodayItems
                        )
                    } else {
                        // Still dated today, so callers always get a non-null JustTodayData.
                        JustTodayData(date = todayKey, items = emptyList())
                    }
                },
                today = snap.today.let { today ->
                    TodayData(
                        date = today?.date ?: AppUtils.formatIsoDateTime(Date().time).toString(),
                        items = today?.items?.mapNotNull { (key, item) ->
                            val exerciseId = item.exerciseId
                            // Same completeness rule as for justToday, applied here through
                            // mapNotNull.
                            val time = item.time
                            // Both values must be present before a TodayItemData can be built.
                            if (exerciseId != null && time != null) {
                                // The map key becomes the identifier, as for justToday items.
                                TodayItemData(
                                    identifier = key,
                                    exerciseId = exerciseId,
                                    time = time
                                )
                            } else {
                                // A null result makes mapNotNull drop this entry, so incomplete
                                // items never reach TodayData.
                                null
                            }
                        }.orEmpty()
                    )
                }
            )
        }

        // The lambda is invoked only when user is null, that is, when no snapshot was given. It
        // returns a minimal UserData so that callers never receive null.
        return user ?: {
            // Uses the StatsData constructor defaults rather than the per-field defaults chosen
            // above.
            val stats = StatsData()

            // Formatted the same way as the key used for a present snapshot, so both paths produce
            // comparable justToday dates.
            val todayKey = AppUtils.todayString()
            // Empty items dated today, matching what a snapshot without today's justToday entry
            // would produce.
            val justToday = JustTodayData(
                date = todayKey,
                items = emptyList()
            )

            // Dated with the current time formatted as ISO, the same fallback used when a snapshot
            // has no today date.
            val today = TodayData(
                date = AppUtils.formatIsoDateTime(Date().time).toString(),
                items = emptyList()
            )
            // Only uid, stats, justToday and today are set; every other field keeps its
            // constructor default.
            UserData(
                uid = uid,
                stats = stats,
                justToday = justToday,
                today = today
            )
        }.invoke()
    }

    /**
     * The stored form of a subscription; null data gives an empty snapshot.
     */
    fun toSubscriptionsSnapshot(data: SubscriptionsData?): SubscriptionsSnapshot = SubscriptionsSnapshot(
        expiryDate = data?.expiryDate,
        expiryDateMs = data?.expiryDateMs,
        isPurchaseCancelled = data?.isPurchaseCancelled,
        originalTransactionId = data?.originalTransactionId,
        processor = data?.processor,
        productId = data?.productId,
        purchaseDate = data?.purchaseDate,
        purchaseDateMs = data?.purchaseDateMs,
        userState = data?.userState
    )
}
