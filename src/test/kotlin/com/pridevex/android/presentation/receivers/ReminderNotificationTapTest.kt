/*
 * Checks that tapping a reminder's notification leads to the exercise player for that reminder's
 * exercise. Setup writes reminder r1 for the signed-in user through the app's creation block. The
 * test fires the scheduled alarm whose intent carries that identifier and sends the posted
 * notification's content intent. It then hands the started activity intent to the running
 * activity's controller as a new intent, the way a singleTask activity receives it.
 */
package com.pridevex.android.presentation.receivers

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.turnUntil

/** A reminder's notification, tapped while the app runs (singleTask: the tap arrives as a new intent). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderNotificationTapTest {
    private val application get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var app: SignedInApp

    @Before
    fun start() {
        // The block receives the signed-in uid and stores reminder r1 under it: Mondays at 08:30,
        // pointing at exercise ex-box-breathing, the id asserted at the end.
        app = SignedInApp(paused = true) { uid ->
            FirebaseDatabase.getInstance().getReference("Users/$uid/preferences/reminders/r1").setValue(
                mapOf("days" to listOf("monday"), "localTime" to "08:30", "reminderType" to mapOf("exerciseId" to "ex-box-breathing")))
        }
    }

    @After
    fun finish() = app.close()

    @Test
    fun tappingAReminderOpensItsExercise() {
        // A lambda, so each poll searches the scheduled alarms afresh until r1's alarm appears.
        val reminder = { app.alarms.scheduledAlarms.find { shadowOf(it.operation).savedIntent.getStringExtra("identifier") == "r1" } }
        turnUntil { reminder() != null }
        reminder()!!.operation!!.send()
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        turnUntil { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications.first().contentIntent.send()
        turnUntil { shadowOf(application).peekNextStartedActivity() != null }
        // The started intent is taken off the queue and delivered to the existing activity instead
        // of launching another.
        app.controller.newIntent(shadowOf(application).nextStartedActivity)
        // getBackStackEntry throws while the player is not on the back stack; runCatching turns
        // that into null so the wait can poll it.
        val player = { runCatching { app.nav.getBackStackEntry(R.id.ExercisePlayerFragment) }.getOrNull() }
        turnUntil { player() != null }
        assertEquals("ex-box-breathing", player()?.arguments?.getString("exerciseId"))
    }
}
