/*
 * Holds the state that the About Me update reads and writes: the user interactor, a message
 * StateFlow exposed as LiveData, a save flag, and wake-up and sleep times, each lazy one created
 * on first access.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.pridevex.android.presentation.common.model.DisposableValue

import kotlinx.coroutines.flow.MutableStateFlow

import app.interactor.UserInteractor
import app.realtime.fetch.UserStore

class AboutMeViewModel : ViewModel() {

    val userRepository: UserInteractor by lazy { UserInteractor(UserStore()) }
    val mutableMessage = MutableStateFlow<DisposableValue<Int>?>(null)
    /**
     * asLiveData collects the flow only while the LiveData has active observers, and its first
     * value is null.
     */
    val message = mutableMessage.asLiveData()

    val saveSuccess by lazy { MutableLiveData<Boolean>() }

    val wakeUpTime by lazy { MutableLiveData<String>() }
    val sleepTime by lazy { MutableLiveData<String>() }
}
