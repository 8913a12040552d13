package maxexhale

import app.challenge.listeners.ExhaleViewModel
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.delay

/**
 * The max-exhale clock: adds a second to the running exhale every second, until its scope ends.
 */
class ExhaleStateCollector(private val viewModel: ExhaleViewModel) {
    suspend fun run() {
        while (true) {
            delay(1000L)
            if (viewModel.runningState.value == RunningState.RUNNING) {
                viewModel.exhaleProgress.value = (viewModel.exhaleProgress.value ?: 0) + 1
            }
        }
    }
}
