/*
 * Posts a notification when a scheduled reminder fires. The intent's channel extra picks one of
 * three cache lookups, which is run with the identifier extra. When that lookup returns data, a
 * random message becomes the body, and tapping opens PrideVexActivity with the practice details as
 * extras. An unknown channel or a null lookup result posts nothing. The identifier's hash is used
 * both as the notification id and as the PendingIntent request code, so a later alarm with the
 * same identifier replaces the earlier notification and updates its tap extras.
 */
package com.pridevex.android.presentation.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.pridevex.android.R
import com.pridevex.android.domain.model.notification.ShowNotificationData
import com.pridevex.android.presentation.PrideVexActivity

import app.realtime.fetch.LocalCacheRepositoryImpl

import app.interactor.CacheInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemindersReceiver : BroadcastReceiver() {

    private val repository by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    override fun onReceive(context: Context, intent: Intent) {
        // Cache lookups run off the main thread; the broadcast stays pending, which keeps the
        // process, until the notification is posted.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            val notificationManager = context.applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Addresses a raw sound bundled in the app by package name and resource id.
            val soundUri = Uri.parse("android.resource://${context.applicationContext.packageName}/${R.raw.sound}")
            // Either extra may be null. A null channel reaches the else branch, so nothing is
            // shown.
            val identifier = intent.getStringExtra("identifier")
            val channelType = intent.getStringExtra("channel")
            val notificationData: ShowNotificationData? = when (channelType) {
                "reminders_channel" -> {
                    repository.getReminderDataToNotify(identifier)
                }
                "just_today_channel" -> {
                    repository.getJustTodayDataToNotify(identifier)
                }
                "recommendation_channel" -> {
                    repository.getRecommendationDataToNotify(identifier)
                }
                else -> {
                    null
                }
            }
            if (notificationData != null) {
                // random() throws on an empty list, so each lookup must return at least one
                // message.
                val bodyMessage = notificationData.messages.random()
                // channelType cannot be null here, because only a matched channel string produces
                // data.
                val builder = NotificationCompat.Builder(context.applicationContext, channelType!!)
                builder.setSmallIcon(R.drawable.ic_notification_icon)
                builder.setContentTitle(notificationData.practiceName)
                // On Android 8 and later the channel's own sound setting takes precedence over
                // this call.
                builder.setSound(soundUri)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setContentText(bodyMessage)
                // Shadows the received intent, so from here intent means the tap target.
                val intent = Intent(context, PrideVexActivity::class.java)
                // NEW_TASK is required to start an activity from a non-activity context.
                // CLEAR_TASK drops the existing task, so the activity starts fresh.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("exerciseId", notificationData.practiceId)
                intent.putExtra("exerciseName", notificationData.practiceName)
                // A practiceType of 1 is sent as true, and any other value as false.
                intent.putExtra("isHabitExercise", notificationData.practiceType == 1)
                intent.putExtra("notificationType", "Local")
                intent.putExtra("title", notificationData.practiceName)
                intent.putExtra("body", bodyMessage)
                // FLAG_IMMUTABLE is required when targeting Android 12 or later. A null identifier
                // hashes to 0.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        identifier.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                // "alarm" is the value of NotificationCompat.CATEGORY_ALARM.
                builder.setCategory("alarm")
                builder.setAutoCancel(true)
                // Posting again with the same identifier overwrites the shown notification instead
                // of adding another.
                notificationManager.notify(identifier.hashCode(), builder.build())
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
