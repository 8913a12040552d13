package com.pridevex.android.presentation.create_reminder

import android.view.View
import app.navigation.AppNavDirections
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp

/** Job 29: a schedule item opened for editing shows its own days, so saving it keeps them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditReminderDaysTest {
    private val id = "r${System.nanoTime()}"
    private val app = SignedInApp { uid ->
        FirebaseDatabase.getInstance().getReference("Users/$uid/preferences/reminders/$id").setValue(
            mapOf("days" to listOf("monday", "friday"), "localTime" to "08:30", "reminderType" to mapOf("exerciseId" to "ex-box-breathing")))
    }

    @After
    fun finish() = app.close()

    @Test
    fun anEditedReminderShowsOnlyItsOwnDays() {
        app.nav.navigate(AppNavDirections.toCreateReminderDirections("From Swipe Action in Home", false, "ex-box-breathing", null, id))
        val days = app.screen<CreateReminderFragment>().binding.daysConstraintLayout
        val shown = { listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday").filter { days.findViewWithTag<View>(it).isSelected } }
        testing.turnUntil { shown() == listOf("monday", "friday") }
        assertEquals(listOf("monday", "friday"), shown())
    }
}
