package com.pridevex.android.presentation.exercise

import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.await

/** Make habit, from the Habits tab of the player's settings sheet, which then lists it with its time and days. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeHabitTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    @Test
    fun makeHabitSavesTheHabitWithItsExerciseAndTime() {
        val player = session.openPlayer()
        val motion = player.binding.playerMotionLayout
        // a tab of the sheet's row opens the sheet on that tab
        session.frames(500) { false }
        session.clickCompose(player.getString(R.string.habits))
        session.frames { motion.currentState in listOf(R.id.config, R.id.config_v2) && motion.progress == 1f }
        session.frames(500) { false }
        session.clickCompose(player.getString(R.string.make_habit))
        val make = session.screen<MakeHabitFragment> { it.viewModel.reminderLiveData.value != null }
        // every day to start with; Sunday off leaves Monday to Saturday
        make.binding.daysConstraintLayout.findViewById<android.view.View>(R.id.sundayDayTextView).performClick()
        make.binding.timePicker.hour = 7
        make.binding.timePicker.minute = 30
        make.binding.saveTextView.performClick()
        session.frames { session.nav.currentDestination?.id == R.id.ExercisePlayerFragment }

        val habits = await { Tasks.await(FirebaseDatabase.getInstance().getReference("Users/${session.uid}/preferences/reminders").get()) }
        val habit = habits.children.single()
        assertEquals("07:30", habit.child("localTime").getValue(String::class.java))
        assertEquals("ex-box-breathing", habit.child("reminderType/exerciseId").getValue(String::class.java))
        // the sheet's Habits tab lists it by its days
        session.frames { session.composeTexts().any { it.trim() == "Mon Tue Wed Thu Fri Sat" } }
        assertTrue(session.composeTexts().toString(), session.composeTexts().any { it.trim() == "Mon Tue Wed Thu Fri Sat" })
    }
}
