package maxexhale

import androidx.lifecycle.asFlow
import app.challenge.listeners.ExhaleViewModel
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * The max-exhale clock: while an exhale runs, adds a second to it each second from its start (each start begins it
 * again), until its scope ends.
 */
class ExhaleStateCollector(private val viewModel: ExhaleViewModel) {
    suspend fun run() {
        viewModel.runningState.asFlow().collectLatest { state ->
            while (state == RunningState.RUNNING) {
                delay(1000L)
                viewModel.exhaleProgress.value = (viewModel.exhaleProgress.value ?: 0) + 1
            }
        }
    }
}
