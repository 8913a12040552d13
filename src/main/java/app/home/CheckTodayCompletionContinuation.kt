/*
 * If the source says a bonus is due, it grants the bonus and publishes a disposable
 * TodayCompletion destination.
 */
package app.home

import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.home.model.HomeDestination
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.checkTodayCompletion() {
    try {
        if (source.value.shouldGrantBonus()) {
            source.value.grantBonus()
            destinationFlow.update {
                disposable(HomeDestination.TodayCompletion)
            }
        }
    } finally {
        // This runs in finally, so loadJob is reset even when the check throws or is cancelled.
        loadJob = null
    }
}
