package exercise.player

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import app.interactor.UserInteractor
import app.realtime.fetch.UserStore

class MakeHabitViewModel : ViewModel() {
    var exercise: UiExerciseData? = null
    /**
     * Must be set before DeleteReminderAction runs, or reading it throws.
     */
    lateinit var userId: String
    /**
     * Built on first access and then reused for this view model's lifetime.
     */
    val repository: UserInteractor by lazy {
        UserInteractor(UserStore())
    }
    val titleLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val tintLiveData: MutableLiveData<ColorStateList> by lazy {
        MutableLiveData<ColorStateList>()
    }
    /**
     * False means the reminder is a fresh default with a null identifier, so it cannot be deleted
     * yet.
     */
    val hasReminderLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val reminderLiveData: MutableLiveData<UiExerciseReminder> by lazy {
        MutableLiveData<UiExerciseReminder>()
    }
    val savedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
}
