package app.usecase

import app.content.mapper.ContentMapper
import app.interactor.CacheInteractor
import app.interactor.UserInteractor
import app.realtime.fetch.HttpRepositoryImpl
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.google.gson.Gson
import com.pridevex.android.data.model.api.RequestEntity
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.LevelSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.domain.model.PracticeRequestEntity
import com.pridevex.android.domain.model.PracticeCompletionStatsData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.presentation.common.model.CompletedPractice
import java.util.Calendar

/** The completion screen's repository. */
typealias PracticeRepository = PracticeCompletionUseCase

/**
 * Builds what the completion screen shows for a finished practice (its stats, the level progress
 * and a few recommendations) and records the practice in the user's stats.
 */
class PracticeCompletionUseCase(val content: ContentRepository, val userRepository: UserRepository) {
    /** The signed-in user the completion is built for and recorded under. */
    var currentUserId: String = ""
    val cacheInteractor = lazy { CacheInteractor(LocalCacheRepositoryImpl()) }
    private val mapper = ContentMapper()

    /**
     * Up to three exercises other than exerciseId: of categoryId when given, otherwise of the
     * category that lists exerciseId.
     */
    fun buildPracticeList(
        user: UserSnapshot?,
        categories: Map<String, ExerciseCategorySnapshot?>,
        exercises: Map<String, ExerciseSnapshot?>,
        categoryId: String?,
        exerciseId: String?,
    ): List<ExerciseData> {
        val categoryMap = categories.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        val category = categoryId ?: exerciseId?.let { mapper.findCategory(it, categoryMap)?.identifier }
        val expiry = user?.properties?.subscriptions?.expiryDate
        val premium = expiry?.let { runCatching { AppUtils.parseUtcDate(it)?.after(Calendar.getInstance().apply { add(Calendar.DATE, -1) }) }.getOrNull() } ?: false
        return exercises.values.filterNotNull()
            .filter { it.contentfulId != exerciseId }
            .mapNotNull { mapper.mapExercise(it, categoryMap, user?.preferences?.exercises.orEmpty(), user?.favorites?.exercises.orEmpty(), premium) }
            .filter { category == null || it.category.identifier == category }
            .take(3)
    }

    /**
     * The user's stats once this practice's breaths are added. A breath counts as one XP: the
     * level is the highest whose xpTotal has been reached, and a higher level than before this
     * practice is a rank-up.
     */
    fun buildStats(newBreaths: Int, practice: CompletedPractice, levels: List<Any?>, user: UserSnapshot?): PracticeCompletionStatsData {
        val levelList = levels.filterIsInstance<LevelSnapshot>().sortedBy { it.xpTotal ?: 0 }
        val before = user?.stats?.fullBreaths() ?: 0
        val after = before + newBreaths
        fun levelAt(xp: Int) = levelList.lastOrNull { (it.xpTotal ?: 0) <= xp }
        val level = levelAt(after)
        val levelStart = level?.xpTotal ?: 0
        val xpNextLevel = level?.xpNextLevel ?: 0
        return PracticeCompletionStatsData(
            currentStreak = maxOf(user?.stats?.currentStreak ?: 0, 1),
            newBreaths = newBreaths,
            playedTimeInSeconds = practice.playedTimeInSeconds,
            didRankUp = level != null && (levelAt(before)?.levelId ?: 0) < (level.levelId ?: 0),
            rankUpNumber = level?.levelId ?: 0,
            toNextLevel = maxOf(levelStart + xpNextLevel - after, 0),
            xpNextLevel = xpNextLevel,
            fromPreviousToNext = after - levelStart,
        )
    }

    /** The category snapshot that lists exerciseId, or an empty one when none does. */
    fun findCategory(categories: Map<String, ExerciseCategorySnapshot?>, exerciseId: String): ExerciseCategorySnapshot {
        val categoryMap = categories.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        val id = mapper.findCategory(exerciseId, categoryMap)?.identifier
        return id?.let { key -> categoryMap[key]?.let { if (it.contentfulId == null) it.copy(contentfulId = key) else it } } ?: ExerciseCategorySnapshot(contentfulId = "")
    }

    /**
     * Records the practice: its breaths and played seconds are added to the user's stats, it is
     * saved as the user's most recent practice (which marks its Today card, counts towards today's
     * completion and lists it under Recent), and it is queued as a "v3/exercises" request for the
     * API sync to upload.
     */
    suspend fun saveCompletion(data: PracticeCompletionData) {
        if (currentUserId.isEmpty()) return
        userRepository.incrementStats(currentUserId, data.stats.newBreaths, data.stats.playedTimeInSeconds)
        val type = if (data is PracticeCompletionData.Clazz) "classes" else "exercise"
        UserInteractor(userRepository).saveRecent(currentUserId, data.identifier, data.stats.newBreaths, type, data.stats.playedTimeInSeconds)
        val practice = PracticeRequestEntity(data.identifier, data.stats.newBreaths, data.stats.playedTimeInSeconds, data.categoryDef.identifier)
        HttpRepositoryImpl().insert(RequestEntity(userId = currentUserId, method = "v3/exercises", body = Gson().toJson(practice)))
    }
}
