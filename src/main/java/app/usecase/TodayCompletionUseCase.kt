package app.usecase

import app.content.mapper.ContentMapper
import app.interactor.CacheInteractor
import app.interactor.ScheduleInteractor
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.repository.ContentRepository
import app.repository.UserRepository
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.home.TodayCompletionData
import com.pridevex.android.domain.model.legacy.user.LevelData
import kotlinx.coroutines.flow.first
import kotlin.math.max

/**
 * Loads today’s completion snapshot plus level progress (XP).
 */
class TodayCompletionUseCase(private val repository: UserRepository, private val cache: ContentRepository) {

	private val levelTracker by lazy { ContentMapper() }

	private val userRepository by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

	private val progressRepository by lazy { ScheduleInteractor(repository, cache, levelTracker) }

	/**
	 * Returns today completion data for the signed-in user or null when no user/unavailable.
	 */
	suspend fun getTodayCompletion(): TodayCompletionData? {

		val uid = userRepository.observeUser().first()?.uid ?: return null
		val user = repository.observeUser(uid).first() ?: return null
		val schedule = progressRepository.getScheduleItems(uid).first()
		// Two per scheduled item, so three items give a todayCount of 6.
		val total = schedule.size * 2
		val levels = cache.getLevels().first()
		// Missing stats count as zero XP.
		val earnedXp = user.stats?.fullBreaths() ?: 0

		val allLevels = levels.mapNotNull {
			val xpNextLevel = it.xpNextLevel ?: return@mapNotNull null
			val xpTotal = it.xpTotal ?: return@mapNotNull null

			// Only XP strictly above the level's end counts as completed: with xpTotal 100 and
			// xpNextLevel 50, 151 XP completes it but 150 does not.
			val isCompleted = xpTotal + xpNextLevel < earnedXp
			if (isCompleted) {
				val xpLvlId = it.id ?: return@mapNotNull null
				val xpLevel = it.levelId ?: return@mapNotNull null
				LevelData(
					id = xpLvlId,
					levelName = xpLevel,
					xpNextLevel = xpNextLevel,
					xpTotal = xpTotal,
					completedCount = 0,
					isLocked = false
				)
			} else {
				// Progress into this level, floored at 0: 120 XP against xpTotal 100 gives 20.
				val nextLevelProgress = earnedXp - xpTotal
				val xpToNextLevel = max(nextLevelProgress, 0)
				val xpLvlId = it.id ?: return@mapNotNull null
				val xpLevel = it.levelId ?: return@mapNotNull null
				LevelData(
					id = xpLvlId,
					levelName = xpLevel,
					xpNextLevel = xpNextLevel,
					xpTotal = xpTotal,
					completedCount = xpNextLevel - xpToNextLevel,
					// Not yet reached, except the first level which is always open
					isLocked = nextLevelProgress <= 0 && it.levelId != 1
				)
			}
		}

		// Takes the last unlocked level in the order returned by observeLevels; returns
		// null when none is unlocked, such as for an empty level list.
		val lastXp = allLevels.lastOrNull { !it.isLocked } ?: return null

		return TodayCompletionData(
			bonusBreaths = total,
			xpToNextLevel = lastXp.xpToNextLevel,
			xpNextLevel = lastXp.xpNextLevel
		)
	}

	/**
	 * Applies the completion bonus and marks it as already granted.
	 */
	suspend fun grantBonus() {
		val uid = userRepository.observeUser().first()?.uid ?: return
		val schedule = progressRepository.getScheduleItems(uid).first()
		val total = schedule.size * 2
		repository.addBonusBreaths(uid, total)
		repository.setCompletionViewed(uid, true)
	}

	/**
	 * Returns true when the bonus should be granted for today.
	 */
	suspend fun shouldGrantBonus(): Boolean {
		val uid = userRepository.observeUser().first()?.uid ?: return false
		val user = repository.observeUser(uid).first() ?: return false
		if (user.today?.completionViewed == true) return false

		val schedule = progressRepository.getScheduleItems(uid).first()
		// Needed because all() is true on an empty schedule.
		if (schedule.isEmpty()) return false

		val recent = progressRepository.filterRecentToday(user.recent?.values)
		// Each scheduled item needs at least one of today's recent entries with a matching
		// exercise id.
		return schedule.all { item ->
			recent.any { entry ->
				when(item) {
					is ScheduledItemData.Challenge -> entry.exerciseId == item.identifier
					is ScheduledItemData.Clazz -> entry.exerciseId == item.clazz.identifier
					is ScheduledItemData.Exercise -> entry.exerciseId == item.exercise.identifier
				}
			}
		}
	}
}
