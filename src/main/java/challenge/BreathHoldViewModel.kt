package challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.UserStore
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Breath-hold test: counts whole seconds while running; the count stays on screen as the last
 * result until the next start or a reset, which shows the stored best again.
 */
class BreathHoldViewModel : ViewModel() {
    val runningState = MutableLiveData(RunningState.INIT)
    /** Held seconds. */
    val time = MutableLiveData(0)
    private val best = BestResult("breathHold", UserStore::setBreathHoldStat)

    init {
        showBest()
    }

    /** Opened or reset, the screen shows the stored best under its Personal best label, until a start. */
    private fun showBest() {
        viewModelScope.launch { best.load()?.let { if (runningState.value == RunningState.INIT) time.value = it } }
    }

    /** The clock: while a hold runs, a second each second from its start (each start begins it again). */
    fun startLoop() {
        viewModelScope.launch {
            runningState.asFlow().collectLatest { state ->
                while (state == RunningState.RUNNING) {
                    delay(1000L)
                    time.value = (time.value ?: 0) + 1
                }
            }
        }
    }

    /** Starts a new hold from 0, or ends the running one and saves it as the user's best breath hold when it is better. */
    fun toggleRunning() {
        if (runningState.value == RunningState.RUNNING) {
            runningState.value = RunningState.LAST
            val held = time.value ?: 0
            viewModelScope.launch { best.saveIfBetter(held) }
        } else {
            time.value = 0
            runningState.value = RunningState.RUNNING
        }
    }

    fun reset() {
        time.value = 0
        runningState.value = RunningState.INIT
        showBest()
    }
}
