package app.challenge.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.UserStore
import challenge.BestResult
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.launch

/**
 * Max-exhale test: the seconds of the running exhale go to exhaleProgress; time keeps the last
 * result.
 */
class ExhaleViewModel : ViewModel() {
    val runningState = MutableLiveData(RunningState.INIT)
    val exhaleProgress = MutableLiveData(0)
    val time = MutableLiveData(0)
    private val best = BestResult("maxExhale", UserStore::setMaxExhale)

    init {
        showBest()
    }

    /** Opened or reset, the screen shows the stored best under its Personal best label, until a start. */
    private fun showBest() {
        viewModelScope.launch { best.load()?.let { if (runningState.value == RunningState.INIT) exhaleProgress.value = it } }
    }

    /** Starts a new exhale from 0, or ends the running one, keeps its time and saves it as the user's best max exhale when it is better. */
    fun onExhaleClick() {
        if (runningState.value == RunningState.RUNNING) {
            time.value = exhaleProgress.value
            runningState.value = RunningState.LAST
            val exhaled = time.value ?: 0
            viewModelScope.launch { best.saveIfBetter(exhaled) }
        } else {
            exhaleProgress.value = 0
            runningState.value = RunningState.RUNNING
        }
    }

    fun reset() {
        time.value = 0
        exhaleProgress.value = 0
        runningState.value = RunningState.INIT
        showBest()
    }
}
