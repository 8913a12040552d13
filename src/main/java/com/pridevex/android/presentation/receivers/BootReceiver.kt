/*
 * Restores reminder alarms after the device boots. It reads three kinds of stored entries from the
 * local cache and schedules each one again. Weekly reminders are scheduled with the calendar value
 * of their weekday. The other two kinds are scheduled daily, each tagged with a channel string
 * that RemindersReceiver later uses to pick its cache lookup.
 */
package com.pridevex.android.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.realtime.fetch.LocalCacheRepositoryImpl

import app.interactor.CacheInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import reminder.util.scheduleDailyReminder
import reminder.util.scheduleWeeklyReminder

class BootReceiver : BroadcastReceiver() {

    /**
     * Built lazily, so the cache interactor exists only once onReceive first needs it.
     */
    private val repository by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    // Alarms are cleared on reboot, so every stored reminder is scheduled again.
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored. The comparison ignores case, and a null action never
        // matches.
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = true)) {
            // Cache reads and scheduling run off the main thread; the broadcast stays pending, which
            // keeps the process, until they end.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                // Kinds are scheduled one after another: weekly, then today-only, then
                // recommendations. If a read or a scheduling call throws, the later kinds are
                // skipped.
                repository.getAllReminders().forEach {
                    scheduleWeeklyReminder(
                        context,
                        it.time,
                        it.identifier,
                        it.weekDay.calendarUnit
                    )
                }
                repository.getAllJustToday().forEach {
                    scheduleDailyReminder(
                        context,
                        it.time,
                        it.identifier,
                        "just_today_channel"
                    )
                }
                repository.getAllRecommendation().forEach {
                    scheduleDailyReminder(
                        context,
                        it.time,
                        it.identifier,
                        "recommendation_channel"
                    )
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
