/*
 * After a one-second pause, fades in the new-breaths container and then the next-rank container,
 * passing delays of 0 and 1000 ms.
 */
package app.home

import com.pridevex.android.presentation.home.TodayCompletionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayCompletionAnimationLambda(
    private val fragment: TodayCompletionFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding
        delay(1000L)

        with(fragment) { binding.newBreathsContainer.fadeInWithDelay(binding.newBreathsCountTextView, 0L) }
        with(fragment) { binding.nextRankContainer.fadeInWithDelay(binding.nextRankCountTextView, 1000L) }
    }
}
