package app.challenge.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.UserStore
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.presentation.challenge.model.RunningState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Max-exhale test: the seconds of the running exhale go to exhaleProgress; time keeps the last
 * result.
 */
class ExhaleViewModel : ViewModel() {
    val runningState = MutableLiveData(RunningState.INIT)
    val exhaleProgress = MutableLiveData(0)
    val time = MutableLiveData(0)

    /** Starts a new exhale from 0, or ends the running one, keeps its time and saves it as the user's best max exhale when it is better. */
    fun onExhaleClick() {
        if (runningState.value == RunningState.RUNNING) {
            time.value = exhaleProgress.value
            runningState.value = RunningState.LAST
            val exhaled = time.value ?: 0
            FirebaseAuth.getInstance().currentUser?.let { user ->
                viewModelScope.launch {
                    val store = UserStore()
                    val best = store.observeValue(Int::class.javaObjectType, arrayOf(user.uid, "stats", "maxExhale"), true).first()
                    if (best == null || exhaled > best) store.setMaxExhale(user.uid, exhaled)
                }
            }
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
