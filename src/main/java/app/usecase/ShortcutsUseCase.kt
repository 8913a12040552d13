/*
 * Builds the shortcuts screen data for one user by combining the user record with the exercise,
 * category and class snapshots, re-emitting whenever any of the four flows emits. Each emission
 * derives a premium flag from the subscription expiry, maps favorite exercise and class ids
 * through ContentMapper, and turns the user's recent entries, newest first, into challenge,
 * exercise or class schedule items. Ids missing from the snapshots are dropped rather than
 * failing, and a null user yields empty lists and a non-premium result.
 */
package app.usecase

import app.content.mapper.ContentMapper
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.data.model.user.RecentSnapshot
import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.ShortcutsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Calendar

class ShortcutsUseCase(
    private val repository: UserRepository,
    private val dataSource: ContentRepository,
) : AbstractUseCase<ShortcutsData>() {
    private val mapper: ContentMapper by lazy { ContentMapper() }

    override fun loadData(userId: String, args: Array<out String?>): Flow<ShortcutsData?> {
        // combine emits nothing until every one of the four flows has emitted at least once.
        return combine(
            repository.observeUser(userId),
            dataSource.getExercises(),
            dataSource.getExerciseCategories(),
            dataSource.getClasses()
        ) { user, snapshotExercises, snapshotCategories, snapshotClasses ->

            val subscriptionExpiryDate = user?.properties?.subscriptions?.expiryDate

            // Valid means the parsed expiry is later than this moment minus one day, giving a
            // one-day grace: an expiry twelve hours ago still counts. A missing date, a null parse
            // or a parse exception all give false.
            val userHasValidSubscription = subscriptionExpiryDate?.let { expiry ->
                try {
                    AppUtils.parseUtcDate(expiry)
                        ?.after(Calendar.getInstance().apply { add(Calendar.DATE, -1) }) ?: false
                } catch (e: Exception) {
                    (LoggerProvider.logger as CrashlyticsLogger).logError(e)
                    false
                }
            } ?: false

            val favoriteExercises = user?.favorites?.exercises ?: emptyList()
            val favoriteClasses = user?.favorites?.classes ?: emptyList()
            val recentItems = user?.recent?.values ?: emptyList()
            val preferences = user?.preferences?.exercises ?: emptyMap()

            // Output keeps the order of the favorite id list; ids absent from the snapshot, or
            // that the mapper maps to null, are skipped.
            val shortcutsExercises = favoriteExercises.mapNotNull { id ->
                snapshotExercises[id]?.let {
                    mapper.mapExercise(
                        it,
                        snapshotCategories,
                        preferences,
                        favoriteExercises,
                        userHasValidSubscription
                    )
                }
            }

            val shortcutsClasses = favoriteClasses.mapNotNull { id ->
                snapshotClasses[id]
                    ?.let { mapper.mapClass(it, favoriteClasses, userHasValidSubscription) }
            }

            // Each recent entry becomes at most one item; entries that match nothing are removed
            // by mapNotNull.
            val scheduledItems = recentItems
                .sortedWith(RecentDateComparator).mapNotNull { snapshot ->
                    var exerciseId = snapshot.exerciseId ?: ""
                    // An entry without a content type is treated as an exercise.
                    var contentType = snapshot.playableContentType ?: "exercise"

                    val breathTests =
                        arrayOf(ChallengeType.BREATH_HOLD.identifier, ChallengeType.MAX_EXHALE.identifier)

                    // Challenge ids skip the content lookup entirely and are matched only against
                    // these two identifiers.
                    if (breathTests.contains(exerciseId)) {
                        val valueType =
                            if (exerciseId == ChallengeType.BREATH_HOLD.identifier) ChallengeType.BREATH_HOLD else ChallengeType.MAX_EXHALE
                        // The best value comes from the user's stats and stays null when the user
                        // or stat is missing.
                        val value = when (valueType) {
                            ChallengeType.BREATH_HOLD -> user?.stats?.breathHold
                            ChallengeType.MAX_EXHALE -> user?.stats?.maxExhale
                        }
                        ScheduledItemData.Challenge(
                            type = valueType,
                            time = "",
                            currentBestSeconds = value, isComplete = false
                        )
                    } else {
                        // Only the exact strings "exercise" and "classes" are recognised.
                        if (contentType == "exercise") {
                            snapshotExercises[exerciseId]?.let {
                                mapper.mapExercise(
                                    it,
                                    snapshotCategories,
                                    preferences,
                                    favoriteExercises,
                                    userHasValidSubscription
                                )?.let {
                                    ScheduledItemData.Exercise(
                                        identifier = exerciseId,
                                        time = "",
                                        exercise = it,
                                        preferredInterval = it.intervals[0],
                                        type = ScheduleItemType.EXERCISE, isComplete = false
                                    )
                                }
                            }
                        } else if (contentType == "classes") {
                            snapshotClasses[exerciseId]?.let {
                                mapper.mapClass(
                                    it,
                                    favoriteClasses,
                                    userHasValidSubscription
                                )?.let {
                                    ScheduledItemData.Clazz(
                                        identifier = exerciseId,
                                        time = "",
                                        clazz = it,
                                        type = ScheduleItemType.CLASS, isComplete = false
                                    )
                                }
                            }
                        } else {
                            // Any other content type drops the entry.
                            null
                        }
                    }
                }

            ShortcutsData(
                isPremiumUser = userHasValidSubscription,
                favoriteExercises = shortcutsExercises,
                favoriteClasses = shortcutsClasses,
                recentList = scheduledItems
            )
        }
    }

    // Newest recent items first.
    private object RecentDateComparator : Comparator<RecentSnapshot> {
        override fun compare(o1: RecentSnapshot, o2: RecentSnapshot): Int {
            // The dates are read swapped, o2 into date1, so compareValues returns a negative
            // result when o1 is later than o2, putting o1 first and giving descending order.
            val date1 = AppUtils.parseIso8601(o2.date)
            val date2 = AppUtils.parseIso8601(o1.date)
            return compareValues(date1, date2)
        }
    }
}
