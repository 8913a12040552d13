package com.pridevex.android.presentation.create_reminder

import android.view.View
import app.navigation.AppNavDirections
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.turnUntil

/** Job 29: editing a schedule item, which opens with its own days. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateReminderFragmentTest {
    private val id = "r${System.nanoTime()}"
    private lateinit var app: SignedInApp

    /** A weekly reminder on Monday and Friday at 08:30. */
    @Before
    fun start() {
        app = SignedInApp { uid ->
            FirebaseDatabase.getInstance().getReference("Users/$uid/preferences/reminders/$id").setValue(
                mapOf("days" to listOf("monday", "friday"), "localTime" to "08:30", "reminderType" to mapOf("exerciseId" to "ex-box-breathing")))
        }
    }

    @After
    fun finish() = app.close()

    /** Whether an alarm is set for the reminder on a weekday (its calendar number). */
    private fun alarmOn(day: Int) = app.alarms.scheduledAlarms.any { shadowOf(it.operation).requestCode == "$id:$day".hashCode() }

    @Test
    fun droppingADayFromAReminderMovesItsAlarmOffThatDay() {
        turnUntil { alarmOn(2) && alarmOn(6) }
        app.nav.navigate(AppNavDirections.toCreateReminderDirections("From Swipe Action in Home", false, "ex-box-breathing", null, id))
        val edit = app.screen<CreateReminderFragment>()
        val days = edit.binding.daysConstraintLayout
        val shown = { listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday").filter { days.findViewWithTag<View>(it).isSelected } }
        turnUntil { edit.viewModel.reminderData != null && shown() == listOf("monday", "friday") }
        assertEquals(listOf("monday", "friday"), shown()) // the reminder opens with its own days
        days.findViewWithTag<View>("friday").performClick()
        edit.binding.saveTextView.performClick()
        turnUntil { !alarmOn(6) }
        assertFalse(alarmOn(6))
        assertTrue(alarmOn(2))
    }
}
