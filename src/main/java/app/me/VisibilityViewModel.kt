package app.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisibilityViewModel() : ViewModel() {

    @get:JvmName("visibilityData") private val visibility by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Assigns the initial value to the MutableLiveData.
     */
    init {
        // Setting the value here creates the lazy LiveData, so observers get false at once.
        visibility.value = false
    }

    /**
     * @return the visibility flag, initially false
     */
    fun getVisibility(): MutableLiveData<Boolean> = visibility

}
