package com.pridevex.android.presentation.habits

import app.navigation.AppNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.turnUntil

/** Job 28: following a habit program from its detail screen. */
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

    @Test
    fun followingAHabitSetsItsRemindersAndUnfollowingRemovesThem() {
        app.nav.navigate(AppNavDirections.ToHabitDetailDirections("habit-wake-up"))
        val detail = app.screen<HabitDetailFragment>()
        val follow = detail.binding.followButton
        turnUntil { follow.text == "Follow" }
        follow.performClick()
        turnUntil { reminderAlarms().isNotEmpty() && detail.habitViewModel.habitLiveData.value?.reminderIdList.orEmpty().isNotEmpty() }
        assertTrue(reminderAlarms().isNotEmpty())
        follow.performClick()
        turnUntil { reminderAlarms().isEmpty() }
        assertEquals(0, reminderAlarms().size)
    }
}
