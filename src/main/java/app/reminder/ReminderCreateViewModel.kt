/*
 * Keeps the state of a screen for creating or editing a reminder. Each field sits in a
 * MutableStateFlow that the view model writes, and each is exposed as LiveData through asLiveData.
 * The reminder kind comes from the class of reminderData's reminder or from typeState, and that
 * kind picks the keys and labels used for analytics. markFinished signals completion through
 * finished, and the use case is built only when it is first requested.
 */
package app.reminder

import android.app.Application
import android.content.res.ColorStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.CreateReminderUseCase
import com.pridevex.android.R
import com.pridevex.android.domain.model.CreateReminderData
import com.pridevex.android.domain.model.CreateReminderItemData
import com.pridevex.android.domain.model.legacy.user.ClassReminder
import com.pridevex.android.domain.model.legacy.user.ExerciseReminder
import com.pridevex.android.domain.model.legacy.user.HabitReminder
import com.pridevex.android.domain.model.legacy.user.JustTodayReminder
import com.pridevex.android.domain.model.legacy.user.RecommendationReminder
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReminderCreateViewModel(application: Application) : AndroidViewModel(application) {
    val app = getApplication<Application>()

    /**
     * When set, the class of its reminder decides the kind in isHabit, isJustToday and
     * isRecommendation, together with typeState.
     */
    var reminderData: CreateReminderData? = null

    /**
     * Must be non-null before buildAnalyticsParams runs for a matching kind, since both parts are
     * read with !!.
     */
    val timeState = MutableStateFlow<Pair<Int, Int>?>(null)
    val time: LiveData<Pair<Int, Int>?> = timeState.asLiveData()

    internal val finishedState = MutableStateFlow<DisposableValue<Boolean>?>(null)
    val finished: LiveData<DisposableValue<Boolean>?> = finishedState.asLiveData()

    internal val timeTitleRes = MutableStateFlow(R.string.set_time)
    val timeTitle: LiveData<Int> = timeTitleRes.asLiveData()

    internal val nameState = MutableStateFlow<String?>(null)
    val name: LiveData<String?> = nameState.asLiveData()

    internal val colorState = MutableStateFlow<ColorStateList?>(null)
    val color: LiveData<ColorStateList?> = colorState.asLiveData()

    internal val subtitleState = MutableStateFlow<Int?>(null)
    val subtitle: LiveData<Int?> = subtitleState.asLiveData()

    /**
     * A value of 0 makes isJustToday true and 1 makes isHabit true, regardless of reminderData.
     */
    internal val typeState = MutableStateFlow<Int?>(null)
    val type: LiveData<Int?> = typeState.asLiveData()

    internal val daysState = MutableStateFlow(emptyList<String>())
    val days: LiveData<List<String>> = daysState.asLiveData()

    internal val repeatState = MutableStateFlow(true)
    val repeat: LiveData<Boolean> = repeatState.asLiveData()

    internal val editState = MutableStateFlow(false)
    val isEdit: LiveData<Boolean> = editState.asLiveData()

    var contextName: String? = null

    /**
     * Builds the use case with a fresh UserStore and ContentRemoteSource on the first
     * getRepository call and reuses it afterwards.
     */
    internal val repository = lazy {
        CreateReminderUseCase(UserStore(), ContentRemoteSource())
    }

    fun getRepository(): CreateReminderUseCase {
        return repository.value
    }

    fun markFinished() {
        finishedState.update { disposable(true) }
    }

    fun isJustToday() = reminderData?.reminder is JustTodayReminder || typeState.value == 0

    /**
     * Exercise and class reminders count as habits here, so in the when blocks below they never
     * reach the Just Today branch.
     */
    fun isHabit() = reminderData?.reminder is HabitReminder ||
            reminderData?.reminder is ExerciseReminder ||
            reminderData?.reminder is ClassReminder || typeState.value == 1

    fun isRecommendation() = reminderData?.reminder is RecommendationReminder


    fun buildAnalyticsParams(): Map<String, Any?> {
        val name = when {
            // Habit is tested before Just Today, so a HabitReminder with typeState 0 yields Habit
            // name, or Class name when the item is a Clazz.
            isHabit() -> if (reminderData?.item is CreateReminderItemData.Clazz) {
                "Class name"
            } else "Habit name"

            isJustToday() -> if (reminderData?.item is CreateReminderItemData.Clazz) {
                "Class name"
            } else "Exercise name"

            isRecommendation() -> "Exercise name"
            else -> {
                null
            }
        }

        name?.let {
            // Values come from the name LiveData, timeState and contextName; time is not
            // zero-padded, so (9, 5) becomes 9:5.
            return mapOf(
                it to this.name.value,
                "time" to "${timeState.value!!.first}:${timeState.value!!.second}",
                "context" to this.contextName
            )
        }
        // No kind matched, so an empty map is returned.
        return emptyMap()
    }

    fun analyticsLabel(deleted: Boolean) = when {
        // isEdit.value is read from the LiveData, so null and true both give the edited label;
        // only false gives the created label.
        isHabit() -> if (deleted) "Deleted a habit" else if (isEdit.value == false) "Created a new habit" else "Edited a habit"
        isJustToday() -> if (deleted) "Deleted a Just Today" else if (isEdit.value == false) "Created a Just Today" else "Edited a Just Today"
        isRecommendation() -> if (deleted) "Deleted a Recommendation" else if (isEdit.value == false) "Created Recommendation" else "Edited Recommendation"
        else -> null
    }

}
