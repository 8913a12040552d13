/*
 * Opens one habit program's detail screen, follows it and checks its reminder alarms, the
 * confirmation dialog's text and the return to Main, then reopens it and unfollows. Each test gets
 * a fresh signed-in app, closed after it; reminderAlarms picks from Robolectric's scheduled alarms
 * by the channel extra of their pending intents.
 */
package com.pridevex.android.presentation.habits

import android.widget.TextView
import app.navigation.AppNavDirections
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInApp
import testing.turnUntil

/** Following a habit program from its detail screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HabitDetailFragmentTest {
    private lateinit var app: SignedInApp

    @Before
    fun start() {
        app = SignedInApp()
    }

    @After
    fun finish() = app.close()

    /** The alarms of weekly reminders (the day's recommendations have their own). */
    private fun reminderAlarms() = app.alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("channel") == "reminders_channel" }

    private fun openDetail(): HabitDetailFragment {
        // Navigates anew on each call, so the second open gets a fresh fragment.
        app.nav.navigate(AppNavDirections.ToHabitDetailDirections("habit-wake-up"))
        return app.screen()
    }

    @Test
    fun followingAHabitSetsItsRemindersAndNamesItsNextTimeAndUnfollowingRemovesThem() {
        val detail = openDetail()
        turnUntil { detail.binding.followButton.text == "Follow" }
        detail.binding.followButton.performClick()
        // Waits for the alarms and the dialog together, since one showing says nothing of the
        // other.
        turnUntil { reminderAlarms().isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(reminderAlarms().isNotEmpty())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Now following Wake up with energy", dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Passes for any weekday name and for either 7:00am or 8:30am.
        assertTrue(dialog.findViewById<TextView>(R.id.descTextView).text.matches(Regex("Next breath: \\w+day at (7:00|8:30)am")))
        dialog.findViewById<TextView>(R.id.okTextView).performClick()
        // Waits only to leave the detail screen; the next line checks that the destination is
        // Main.
        turnUntil { app.nav.currentDestination?.id != R.id.HabitDetailFragment }
        assertEquals(R.id.MainFragment, app.nav.currentDestination?.id)

        val again = openDetail()
        // Unfollow on reopening shows the follow was kept.
        turnUntil { again.binding.followButton.text == "Unfollow" }
        again.binding.followButton.performClick()
        // Every reminder alarm must go, leaving zero.
        turnUntil { reminderAlarms().isEmpty() }
        assertEquals(0, reminderAlarms().size)
    }
}
