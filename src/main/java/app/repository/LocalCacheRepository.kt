/*
 * Only the user can be observed as a Flow; reminders, just-today and recommendation entities are
 * read and written once per call through suspend functions.
 */
package app.repository

import com.pridevex.android.data.model.local.JustTodayEntity
import com.pridevex.android.data.model.local.RecommendationEntity
import com.pridevex.android.data.model.local.ReminderEntity
import com.pridevex.android.data.model.local.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * The on-device cache of the user and of what is scheduled for notifications.
 */
interface LocalCacheRepository {
    suspend fun getAllReminders(): List<ReminderEntity>
    /**
     * The value is nullable, so observers must handle having no cached user.
     */
    fun observeUser(): Flow<UserEntity?>
    suspend fun insertReminders(reminders: List<ReminderEntity>)
    suspend fun insertJustToday(justToday: List<JustTodayEntity>)
    suspend fun getAllJustToday(): List<JustTodayEntity>
    suspend fun getAllRecommendation(): List<RecommendationEntity>
    suspend fun insertRecommendations(recommendations: List<RecommendationEntity>)
    suspend fun saveUser(user: UserEntity)
    suspend fun clearUser()
}
