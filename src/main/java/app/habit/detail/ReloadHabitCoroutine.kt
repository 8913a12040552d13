/*
 * Reapplies premium locking to the loaded habit. Each exercise, along with its animations,
 * intervals, voices, sounds and category music, gets an isBlocked flag from premiumUnlocked; then
 * hasBlockedExercises is recomputed and the habit is rebound.
 */
package app.habit.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReloadHabitCoroutine(private val viewModel: HabitDetailViewModel, private val premiumUnlocked: Boolean) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, premiumUnlocked: Boolean, continuation: Continuation<*>?) : this(viewModel, premiumUnlocked)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.habitLiveData.value?.exercises?.forEach {
            val premium: Boolean? = it.isPremium
            // Only premium exercises are blocked as a whole, and a null isPremium counts as free:
            // with premium locked, an exercise whose isPremium is null stays unblocked.
            it.isBlocked = if (!premiumUnlocked && premium == true) true else false
            // Nested content is blocked whenever premium is locked, whatever the exercise's own
            // isPremium says.
            it.exercise.isBlocked = !premiumUnlocked
            it.exercise.animations.forEach { animation ->
                animation.isBlocked = !premiumUnlocked
            }
            it.exercise.intervals.forEach { interval ->
                interval.isBlocked = !premiumUnlocked
            }
            it.exercise.voices.forEach { voice ->
                voice.isBlocked = !premiumUnlocked
            }
            it.exercise.sounds.forEach { sound ->
                sound.isBlocked = !premiumUnlocked
            }
            it.exercise.category.habitList.flatMap { habit ->
                habit.list
            }.forEach { music ->
                music.isBlocked = !premiumUnlocked
            }
        }
        // Computed after the loop so it sees the new flags; a missing exercise list gives false.
        viewModel.habitLiveData.value?.hasBlockedExercises = (viewModel.habitLiveData.value?.exercises ?: listOf()).any { it.checkIsBlocked() }
        viewModel.bindHabit(viewModel.habitLiveData.value)
    }
}
