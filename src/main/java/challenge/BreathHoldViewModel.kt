package challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.UserStore
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Breath-hold test: counts whole seconds while running; the count stays on screen as the last
 * result until the next start or a reset.
 */
class BreathHoldViewModel : ViewModel() {
    val runningState = MutableLiveData(RunningState.INIT)
    /** Held seconds. */
    val time = MutableLiveData(0)
    /** The held time as m:ss. */
    val mode = time.map { String.format("%d:%02d", it / 60, it % 60) }

    /** Ticks once a second for as long as the view model lives. */
    fun startLoop() {
        viewModelScope.launch {
            while (true) {
                delay(1000L)
                if (runningState.value == RunningState.RUNNING) time.value = (time.value ?: 0) + 1
            }
        }
    }

    /** Starts a new hold from 0, or ends the running one and saves it as the user's breath-hold stat. */
    fun toggleRunning() {
        if (runningState.value == RunningState.RUNNING) {
            runningState.value = RunningState.LAST
            FirebaseAuth.getInstance().currentUser?.let { UserStore().setBreathHoldStat(it.uid, time.value ?: 0) }
        } else {
            time.value = 0
            runningState.value = RunningState.RUNNING
        }
    }

    fun reset() {
        time.value = 0
        runningState.value = RunningState.INIT
    }
}
