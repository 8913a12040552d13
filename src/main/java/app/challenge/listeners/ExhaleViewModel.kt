package app.challenge.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridevex.android.presentation.challenge.model.RunningState

/**
 * Max-exhale test: the seconds of the running exhale go to exhaleProgress; time keeps the last
 * result.
 */
class ExhaleViewModel : ViewModel() {
    val runningState = MutableLiveData(RunningState.INIT)
    val exhaleProgress = MutableLiveData(0)
    val time = MutableLiveData(0)

    /** Starts a new exhale from 0, or ends the running one and keeps its time. */
    fun onExhaleClick() {
        if (runningState.value == RunningState.RUNNING) {
            time.value = exhaleProgress.value
            runningState.value = RunningState.LAST
        } else {
            exhaleProgress.value = 0
            runningState.value = RunningState.RUNNING
        }
    }

    fun reset() {
        time.value = 0
        exhaleProgress.value = 0
        runningState.value = RunningState.INIT
    }
}
