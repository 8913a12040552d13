/*
 * Holds the timer editor's state: the interval and exercise being edited, plus LiveData for
 * duration, colour, time and counts. LoadTimerCoroutine fills the colour, the time per count and
 * the count triple from the interval.
 */
package exercise.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseInterval
import app.interactor.UserInteractor
import app.realtime.fetch.UserStore

class EditTimerViewModel : ViewModel() {
    /**
     * Must be assigned before LoadTimerCoroutine.load reads it; until then any access throws.
     */
    lateinit var interval: UiExerciseInterval
    lateinit var exercise: UiExerciseData
    /**
     * Set by LoadTimerCoroutine to originalTime divided by originalCount, for example 30 and 10
     * give 3.
     */
    var timePerCount = 0f
    var name: String? = null
    var userId: String = ""
    val repository: UserInteractor by lazy {
        UserInteractor(UserStore())
    }
    val durationLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }
    val colorLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    val timeLiveData: MutableLiveData<Pair<Long, Int>> by lazy {
        MutableLiveData()
    }
    /**
     * Holds the original count, the current count, and the original count times the scale, for
     * example 10, 8 and 15 at scale 1.5.
     */
    val countsLiveData: MutableLiveData<Triple<Float, Float, Float>> by lazy {
        MutableLiveData()
    }
}
