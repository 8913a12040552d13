/*
 * Every method takes the user's id as its first argument. Writes return Unit and do not suspend,
 * so a caller gets no signal of when or whether a write lands.
 */
package app.repository

import com.pridevex.android.data.model.content.RecommendationSnapshot
import com.pridevex.android.data.model.content.TodayItemSnapshot
import com.pridevex.android.data.model.user.RecentSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.data.model.user.SubscriptionsSnapshot
import com.pridevex.android.data.model.user.UserAvatarSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's data under Users/{userId}: reads are live flows, writes return at once.
 */
interface UserRepository {
    fun observeUser(userId: String): Flow<UserSnapshot?>
    fun updateUser(userId: String, map: Map<String, Any?>)
    fun updateUserName(userId: String, userName: String?)
    /**
     * The setUser extension in ProfileUtils calls this with the pair from newUserAvatar.
     */
    fun updateAvatar(userId: String, avatar: UserAvatarSnapshot)
    fun setRecent(userId: String, recent: RecentSnapshot)
    fun deleteJustToday(userId: String, second: String, identifier: String)
    fun getReminders(userId: String): Flow<Map<String, RemindersSnapshot>>
    fun saveReminder(uid: String, reminderId: String?, reminderData: RemindersSnapshot)
    fun deleteReminder(userId: String, identifier: String)
    /**
     * The type string picks which favourites are read; saveFavorite and removeFavorite take the
     * same kind of string.
     */
    fun observeFavorites(userId: String, type: String): Flow<List<String>>
    fun getRecommendationSnapshot(userId: String): Flow<RecommendationSnapshot?>
    fun saveRecommendedItem(userId: String, itemType: String, todayItem: TodayItemSnapshot)
    fun deleteRecommendation(userId: String, identifier: String)
    fun observeToken(userId: String): Flow<String?>
    fun getSubscriptions(userId: String): Flow<SubscriptionsSnapshot?>
    fun updateSubscriptions(userId: String, subscriptions: SubscriptionsSnapshot)
    fun setCompletionViewed(userId: String, viewed: Boolean)
    fun setBreathHoldStat(userId: String, bestBreathHold: Int)
    fun setMaxExhale(userId: String, bestMaxExhale: Int)
    /**
     * PracticeCompletionUseCase.saveCompletion passes a practice's new breaths and played seconds
     * here, so both are amounts to add, not totals.
     */
    fun incrementStats(userId: String, mindfulExercisesCompleted: Int, mindfulSecondsElapsed: Long)
    /**
     * Just-today items sit under a userJourney key, the same one saveTodayItem takes, so reads and
     * writes must use matching journeys.
     */
    fun getJustTodayMap(userId: String, userJourney: String): Flow<Map<String, TodayItemSnapshot>>
    /**
     * key is nullable, unlike the identifier in deleteJustToday.
     */
    fun saveTodayItem(userId: String, key: String?, userJourney: String, todayItem: TodayItemSnapshot)
    fun addBonusBreaths(userId: String, breaths: Int)
    fun setFavoriteExercises(userId: String, favoriteExercises: List<String>)
    fun setPreferenceExercises(userId: String, categoryId: String, exercises: Map<String, Any>)
    /**
     * These per-id add and remove calls for exercises and classes sit beside setFavoriteExercises,
     * which passes a whole list.
     */
    fun addFavoriteExercise(userId: String, identifier: String)
    fun removeFavoriteExercise(userId: String, identifier: String)
    fun addFavoriteClass(userId: String, identifier: String)
    fun removeFavoriteClass(userId: String, identifier: String)
    fun saveFavorite(userId: String, identifier: String, type: String)
    fun removeFavorite(userId: String, identifier: String, type: String)
}
