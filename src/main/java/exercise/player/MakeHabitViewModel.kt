/*
 * Backs the habit reminder screen. LoadHabitCoroutine fills its LiveData, toggleDay flips a day
 * through ToggleDayCoroutine, and save sends the current reminder to the user API and then posts
 * savedLiveData. userId is lateinit, so it must be assigned before save.
 */
package exercise.player

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import app.interactor.UserInteractor
import com.pridevex.android.data.model.user.ReminderTypeSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import app.realtime.fetch.UserStore
import java.util.Locale

class MakeHabitViewModel : ViewModel() {
    /**
     * Null until loaded; save then sends a null exerciseId.
     */
    var exercise: UiExerciseData? = null
    lateinit var userId: String
    val repository: UserInteractor by lazy {
        UserInteractor(UserStore())
    }
    val titleLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val tintLiveData: MutableLiveData<ColorStateList> by lazy {
        MutableLiveData<ColorStateList>()
    }
    val hasReminderLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val reminderLiveData: MutableLiveData<UiExerciseReminder> by lazy {
        MutableLiveData<UiExerciseReminder>()
    }
    val savedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Delegates to ToggleDayCoroutine, which edits the days of the reminder currently shown.
     */
    fun toggleDay(day: WeekDay) = ToggleDayCoroutine(this, day).toggle()

    /** Saves the shown reminder for this exercise on its selected days and time, then reports it saved. */
    fun save() {
        // With no reminder loaded, it returns without a request and without posting saved.
        val reminder = reminderLiveData.value ?: return
        // A null identifier, as for a new reminder, goes through unchanged. Only days flagged true
        // are sent, each as its lowercased toString. The time is zero-padded with Locale.US, so
        // hour 7 and minute 5 become 07:05.
        repository.userApi.saveReminder(
            userId,
            reminder.identifier,
            RemindersSnapshot(
                days = reminder.days.filterValues { it }.keys.map { it.toString().lowercase() },
                localTime = String.format(Locale.US, "%02d:%02d", reminder.hour, reminder.minute),
                reminderType = ReminderTypeSnapshot(exerciseId = exercise?.identifier)
            )
        )
        // postValue hands the value to the main thread, so save may run off it.
        savedLiveData.postValue(true)
    }
}
