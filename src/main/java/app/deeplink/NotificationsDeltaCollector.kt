/*
 * Turns each emitted notifications snapshot into alarm changes. Weekly reminders are scheduled or
 * cancelled from remindersDelta. Daily reminders come from justTodayDelta and todayDelta, each on
 * its own notification channel. The view model's Application is the context for every call, and a
 * null snapshot changes nothing.
 */
package app.deeplink

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.extensions.createImmutableBroadcast
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import com.pridevex.android.domain.model.notification.AddReminderDelta
import com.pridevex.android.domain.model.notification.AddTodayDelta
import com.pridevex.android.domain.model.notification.NotificationsManagementData
import com.pridevex.android.domain.model.notification.RemoveDelta
import com.pridevex.android.presentation.receivers.RemindersReceiver
import kotlinx.coroutines.flow.FlowCollector
import reminder.util.cancelReminder
import reminder.util.scheduleDailyReminder
import reminder.util.scheduleWeeklyReminder

class NotificationsDeltaCollector(
  private val viewModel: NotificationsManagerViewModel
) : FlowCollector<NotificationsManagementData?> {

  /**
   * Lists are applied in a fixed order: weekly, then just-today, then today. The else branches
   * skip any delta type other than the add and remove types handled for that list.
   */
  override suspend fun emit(value: NotificationsManagementData?) {
    value?.remindersDelta?.forEach {
      when (it) {
        is AddReminderDelta -> {
          // The weekday's calendarUnit is passed as the day of the week to repeat on.
          scheduleWeeklyReminder(
            viewModel.app,
            it.time,
            it.identifier,
            it.weekDay.calendarUnit
          )
        }
        is RemoveDelta -> {
          // The pending intent must match the scheduled one (request code and receiver) to cancel the alarm
          viewModel.app.let { ctx ->
            (ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
              ctx.let { appContext ->
                appContext.createImmutableBroadcast(
                  it.identifier.hashCode(),
                  Intent(appContext, RemindersReceiver::class.java)
                )
              }
            )
            (LoggerProvider.logger as CrashlyticsLogger)
              .logDebug("PridevexReminder", "week:remove:identifier:${it.identifier}")
          }
        }
        else -> {}
      }
    }
    // Just-today adds go to "just_today_channel". Removals go through cancelReminder, unlike
    // weekly removals, which build their cancel intent above.
    value?.justTodayDelta?.forEach {
      when (it) {
        is AddTodayDelta -> {
          scheduleDailyReminder(
            viewModel.app,
            it.time,
            it.identifier,
            "just_today_channel"
          )
        }
        is RemoveDelta -> {
          cancelReminder(viewModel.app, it.identifier)
        }
        else -> {}
      }
    }
    // The same handling as just-today, but adds post to "recommendation_channel".
    value?.todayDelta?.forEach {
      when (it) {
        is AddTodayDelta -> {
          scheduleDailyReminder(
            viewModel.app,
            it.time,
            it.identifier,
            "recommendation_channel"
          )
        }
        is RemoveDelta -> {
          cancelReminder(viewModel.app, it.identifier)
        }
        else -> {}
      }
    }
  }
}
