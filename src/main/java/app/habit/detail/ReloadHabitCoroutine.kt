package app.habit.detail

class ReloadHabitCoroutine(private val viewModel: HabitDetailViewModel, private val premiumUnlocked: Boolean) {

    suspend operator fun invoke() {
        viewModel.habitLiveData.value?.exercises?.forEach {
            val premium: Boolean? = it.isPremium
            // An item is blocked only when premium is locked and it is flagged premium; a null
            // isPremium counts as not premium.
            it.blocked = if (!premiumUnlocked && premium == true) true else false
            // Nested parts are blocked whenever premium is locked, whatever isPremium says.
            it.exercise.blocked = !premiumUnlocked
            it.exercise.animations.forEach { animation ->
                animation.blocked = !premiumUnlocked
            }
            it.exercise.intervals.forEach { interval ->
                interval.blocked = !premiumUnlocked
            }
            it.exercise.voices.forEach { voice ->
                voice.blocked = !premiumUnlocked
            }
            it.exercise.sounds.forEach { sound ->
                sound.blocked = !premiumUnlocked
            }
            it.exercise.category.habitList.flatMap { habit ->
                habit.list
            }.forEach { music ->
                music.blocked = !premiumUnlocked
            }
        }
        // Recomputed after the flags change; a missing exercise list gives false.
        viewModel.habitLiveData.value?.hasBlockedExercises = (viewModel.habitLiveData.value?.exercises ?: listOf()).any { it.checkIsBlocked() }
        viewModel.bindHabit(viewModel.habitLiveData.value)
    }
}
