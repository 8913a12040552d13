package com.pridevex.android.presentation.exercise

import app.navigation.AppNavDirections
import android.graphics.Rect
import android.view.View
import android.widget.TextView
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

/** The exercise player, opened from main by a free user; its premium interval and animation are blocked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExercisePlayerTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    @Test
    fun playerCountsDownAndPauses() {
        val player = openPlayer()
        val motion = player.binding.playerMotionLayout
        player.binding.startTextView.performClick()
        session.frames { motion.currentState == R.id.player }
        assertEquals(R.id.player, motion.currentState)
        val label = player.binding.durationTextView.text.toString()
        session.frames(1500) { false }
        assertTrue("counts down from $label", player.binding.durationTextView.text.toString() < label)
        assertEquals(player.getString(R.string.pause), player.binding.startTextView.text.toString())

        player.binding.startTextView.performClick()
        // the state is reached a frame before its completion handler stops the timer and words the button
        session.frames { player.binding.startTextView.text.toString() == player.getString(R.string.resume) }
        assertEquals(R.id.playerPause, motion.currentState)
        session.frames(300) { false }
        val paused = player.binding.durationTextView.text.toString()
        session.frames(1500) { false }
        assertEquals(paused, player.binding.durationTextView.text.toString())
        assertEquals(player.getString(R.string.resume), player.binding.startTextView.text.toString())

        // paused, the free user swipes to the premium Square: Upgrade; back to the Circle: Resume
        player.binding.animationsViewPager2.currentItem = 1
        session.frames { player.binding.startTextView.text.toString() == player.getString(R.string.upgrade) }
        assertEquals(player.getString(R.string.upgrade), player.binding.startTextView.text.toString())
        player.binding.animationsViewPager2.currentItem = 0
        session.frames { player.binding.startTextView.text.toString() != player.getString(R.string.upgrade) }
        assertEquals(player.getString(R.string.resume), player.binding.startTextView.text.toString())
    }

    @Test
    fun freeUsersPremiumIntervalShowsTheUpgrade() {
        val player = openPlayer()
        assertEquals(player.getString(R.string.start), player.binding.startTextView.text.toString())
        player.binding.intervalsTabLayout.getTabAt(2)!!.select()
        session.frames { player.binding.startTextView.text.toString() == player.getString(R.string.upgrade) }
        assertEquals(player.getString(R.string.upgrade), player.binding.startTextView.text.toString())
        player.binding.startTextView.performClick()
        session.frames { session.nav.currentDestination?.id == R.id.PaywallFragment }
        assertEquals(R.id.PaywallFragment, session.nav.currentDestination?.id)
    }

    @Test
    fun playerComesBackWholeAfterMakeHabit() {
        val player = openPlayer()
        session.frames(500) { false }
        session.clickCompose(player.getString(R.string.habits))
        session.frames { player.binding.playerMotionLayout.currentState == R.id.config && player.binding.playerMotionLayout.progress == 1f }
        session.frames(500) { false }
        session.clickCompose(player.getString(R.string.make_habit))
        session.screen<MakeHabitFragment> { it.viewModel.reminderLiveData.value != null }.binding.saveTextView.performClick()
        // back on the player, its view built anew with the sheet open, which back closes
        val motion = session.screen<ExercisePlayerFragment> { it.binding.playerMotionLayout.currentState == R.id.config }.binding.playerMotionLayout
        session.frames(500) { false }
        session.activity.onBackPressedDispatcher.onBackPressed()
        session.frames { motion.currentState == R.id.init && motion.progress == 1f }
        session.frames(300) { false }
        val start = player.binding.startTextView
        val shown = Rect()
        assertTrue("Start on screen", start.getGlobalVisibleRect(shown) && shown.height() == start.height)
        start.performClick()
        session.frames { motion.currentState == R.id.player }
        assertEquals(R.id.player, motion.currentState)
    }

    @Test
    fun darkExercisesTopRowWordsTakeTheTitlesColour() {
        val binding = session.openExercise("ex-wind-down", dark = true).binding
        val light = binding.root.context.getColor(R.color.slate200)
        assertEquals(light, binding.titleTextView.currentTextColor)
        for (id in listOf(R.id.backLabelTextView, R.id.shareLabelTextView, R.id.likeLabelTextView, R.id.infoLabelTextView)) {
            val word = binding.root.findViewById<TextView>(id)
            assertEquals(word.text.toString(), light, word.currentTextColor)
        }
    }

    private fun openPlayer() = session.openPlayer()
}

/**
 * Opens Box Breathing (its third interval, Long, is premium) from main; a first visit shows the
 * exercise's info, which Continue leaves.
 */
fun SignedInApp.openPlayer(): ExercisePlayerFragment = openExercise("ex-box-breathing") { it.binding.intervalsTabLayout.tabCount == 3 }

/** The player of the exercise [id] (in its dark theme if [dark]) opened from Home, once loaded (and [loaded]), ready to start. */
fun SignedInApp.openExercise(id: String, dark: Boolean = false, loaded: (ExercisePlayerFragment) -> Boolean = { true }): ExercisePlayerFragment {
    nav.navigate(AppNavDirections.ToExercisePlayerDirections("Home", id, dark))
    return playerReady(loaded)
}

/** The player just opened, once its exercise is loaded (and [loaded]), past its info (a first visit's), ready to start. */
fun SignedInApp.playerReady(loaded: (ExercisePlayerFragment) -> Boolean = { true }): ExercisePlayerFragment {
    val player = screen<ExercisePlayerFragment> { it.viewModel.exerciseData != null && loaded(it) }
    val motion = player.binding.playerMotionLayout
    frames { motion.currentState in listOf(R.id.info, R.id.init) && motion.progress in listOf(0f, 1f) }
    if (motion.currentState == R.id.info) {
        player.binding.continueInfoTextView.performClick()
        // the state is reached a frame before its completion handler shows the animations again
        frames { motion.currentState == R.id.init && player.binding.animationsViewPager2.visibility == View.VISIBLE }
    }
    return player
}

