/*
 * Implements LocalCacheRepository by passing each call straight to one of four stores taken from
 * DatabaseHolder.cacheDatabase, with no mapping or checks in between. Reminders, just-today items
 * and recommendations are written whole through replace and read back through loadAll. The single
 * user is observed as a Flow, inserted and cleared.
 */
package app.realtime.fetch

import app.dao.JustTodayStore
import app.dao.RecommendationStore
import app.dao.ReminderStore
import app.dao.UserStore
import db.DatabaseHolder
import app.repository.LocalCacheRepository
import com.pridevex.android.data.model.local.JustTodayEntity
import com.pridevex.android.data.model.local.RecommendationEntity
import com.pridevex.android.data.model.local.ReminderEntity
import com.pridevex.android.data.model.local.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAOs are resolved lazily, so DatabaseHolder.cacheDatabase is not touched until the first call that
 * needs each one.
 */
class LocalCacheRepositoryImpl : LocalCacheRepository {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls obtain each store only
     * once.
     */
    private val reminderDao: ReminderStore by lazy { DatabaseHolder.cacheDatabase.reminderStore() }
    private val justTodayDao: JustTodayStore by lazy { DatabaseHolder.cacheDatabase.justTodayStore() }
    private val recommendationDao: RecommendationStore by lazy { DatabaseHolder.cacheDatabase.recommendationStore() }
    private val userDao: UserStore by lazy { DatabaseHolder.cacheDatabase.userStore() }

    override suspend fun getAllReminders(): List<ReminderEntity> {
        return reminderDao.loadAll()
    }

    /**
     * Not suspend: the store is resolved when this is called, not when the Flow is collected.
     */
    override fun observeUser(): Flow<UserEntity?> {
        return userDao.get()
    }

    /**
     * Hands over the whole list in one call; ReminderStore.replace decides what happens to rows
     * not in it.
     */
    override suspend fun insertReminders(reminders: List<ReminderEntity>) {
        reminderDao.replace(reminders)
    }

    override suspend fun insertJustToday(justToday: List<JustTodayEntity>) {
        justTodayDao.replace(justToday)
    }

    override suspend fun getAllJustToday(): List<JustTodayEntity> {
        return justTodayDao.loadAll()
    }

    override suspend fun getAllRecommendation(): List<RecommendationEntity> {
        return recommendationDao.loadAll()
    }

    override suspend fun insertRecommendations(recommendations: List<RecommendationEntity>) {
        recommendationDao.replace(recommendations)
    }

    override suspend fun saveUser(user: UserEntity) {
        userDao.insert(user)
    }

    override suspend fun clearUser() {
        userDao.clear()
    }
}
