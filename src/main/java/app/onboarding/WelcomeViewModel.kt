package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Owns [MutableStateFlow] and [LiveData] associated with [WelcomeFragment].
 *
 * @see [WelcomeFragment]
 * @see [MutableStateFlow]
 * @see [LiveData]
 */
class WelcomeViewModel : ViewModel() {

    /**
     * Starts true; WelcomeFadeListener sets it to false when the fade starts.
     */
    val visibleState = MutableStateFlow(true)

    /**
     * LiveData view of visibleState for lifecycle-aware observers.
     */
    val visibleLiveData = visibleState.asLiveData()

}
