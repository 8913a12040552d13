/*
 * Holds the habit detail screen's state as LiveData. bindHabit fills the state, week days and
 * exercises, but not habitLiveData. The companion extensions read habitLiveData to save or delete
 * reminders through the user store, and to publish either completion or the next reminder's day
 * and time.
 */
package app.habit.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.interactor.UserInteractor
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.LegacyHabitUseCase
import com.pridevex.android.data.model.user.ReminderTypeSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.presentation.common.model.UiHabitItemData
import com.pridevex.android.presentation.common.model.UiHabitItemExerciseData
import com.pridevex.android.presentation.habits.model.HabitUiState
import java.util.Calendar

class HabitDetailViewModel : ViewModel() {

	var initialized = false
	private val habitRepository: UserInteractor by lazy { UserInteractor(UserStore()) }

	internal val stateLiveData by lazy { MutableLiveData<HabitUiState>() }
	internal val weekDaysLiveData by lazy { MutableLiveData<List<WeekDay>>() }
	internal val completedLiveData by lazy { MutableLiveData<Boolean>() }
	internal val nextReminderLiveData by lazy { MutableLiveData<Pair<Int, String>>() }
	internal val exercisesLiveData by lazy { MutableLiveData<List<UiHabitItemExerciseData>>() }
	val habitLiveData by lazy { MutableLiveData<UiHabitItemData>() }

	/**
	 * This is a Lazy object rather than a delegate, so callers read dataSource.value, and the use
	 * case is built on first access.
	 */
	internal val dataSource = lazy { LegacyHabitUseCase(UserStore(), ContentRemoteSource()) }

	internal fun bindHabit(habit: UiHabitItemData?) {
		habit?.run {
			// Following takes precedence, so a followed habit with blocked exercises gets
			// UNFOLLOW, not UPGRADE; a null habit changes nothing.
			stateLiveData.value = when {
				isFollowing -> HabitUiState.UNFOLLOW
				hasBlockedExercises -> HabitUiState.UPGRADE
				else -> HabitUiState.FOLLOW
			}
			weekDaysLiveData.value = weekDays
			exercisesLiveData.value = exercises
		}
	}

	companion object {

		@JvmStatic
		internal fun HabitDetailViewModel.scheduleReminders(uid: String) {
			habitLiveData.value?.exercises?.forEach { habitExercise ->
				habitRepository.userApi.saveReminder(
					uid = uid,
					reminderId = null,
					reminderData = RemindersSnapshot(
						days = weekDaysLiveData.value?.map { weekDay -> weekDay.toString().lowercase() },
						localTime = habitExercise.reminderTime,
						reminderType = habitExercise.identifier
							?.let { identifier -> habitLiveData.value?.identifier?.let { identifier to it } }
							?.let { ReminderTypeSnapshot(habitId = it.second, habitExerciseId = it.first) }
							?: ReminderTypeSnapshot(exerciseId = habitExercise.exercise?.identifier)
					)
				)
			}
		}

		@JvmStatic
		internal fun HabitDetailViewModel.cancelReminders(uid: String) {
			// Nothing happens when the habit or its reminderIdList is null.
			habitLiveData.value?.reminderIdList?.forEach {
				habitRepository.userApi.deleteReminder(uid, it)
			}
		}

		@Suppress("SENSELESS_COMPARISON")
		@JvmStatic
		internal fun HabitDetailViewModel.scheduleNextReminder(status: Boolean) {
			// A false status marks the habit completed and publishes no reminder.
			if (!status) {
				completedLiveData.value = true
				return
			}

			val currentTimeInMillis = System.currentTimeMillis()
			// first exercise still ahead today
			var selectedExercise = habitLiveData.value?.exercises?.sortedWith(ReminderTimeComparator())?.firstOrNull {
				// reminderTime must be non-null hour:minute text; seconds keep their current
				// values. At 09:00, times 08:00 and 18:00 select 18:00.
				val parts = it.reminderTime!!.split(":")
				val calendar = Calendar.getInstance().apply {
					set(Calendar.HOUR_OF_DAY, parts[0].toInt())
					set(Calendar.MINUTE, parts[1].toInt())
				}

				calendar.timeInMillis > currentTimeInMillis
			}

			val instance: Calendar
			// With no time left today, the first exercise in comparator order is used, with
			// tomorrow's date.
			if (selectedExercise == null) {
				// none left today: the earliest exercise, tomorrow
				selectedExercise = habitLiveData.value?.exercises?.sortedWith(ReminderTimeComparator())?.firstOrNull()
				instance = Calendar.getInstance()
				instance.add(Calendar.DAY_OF_MONTH, 1)
			} else {
				instance = Calendar.getInstance()
			}

			val calendarDay = WeekDay.fromCalendarUnit(instance.get(Calendar.DAY_OF_WEEK)).longRes

			// The time is empty when there are no exercises.
			nextReminderLiveData.value = calendarDay to selectedExercise?.reminderTime.orEmpty()
		}
	}
}
