package com.pridevex.android.presentation.practice_completion

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment
import com.pridevex.android.presentation.exercise.openPlayer
import com.pridevex.android.presentation.exercise.openExercise
import com.pridevex.android.start.ShadowLoopingAnimator
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.composeTexts

/** A practice finished in the player shows its completion, and its record reaches the backend, whose stats of it Me shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the player's animation loops as the start launcher plays it, in a sandbox of its own (one that other tests' animators
// were made in would keep their shadow)
@Config(shadows = [ShadowLoopingAnimator::class], instrumentedPackages = ["com.airbnb.lottie."])
class PracticeCompletionTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    /** Box Breathing played until a breath is counted, then paused and ended with Done: its completion. */
    private fun finishPractice(): PracticeCompletionFragment {
        val player = session.openPlayer()
        val motion = player.binding.playerMotionLayout
        player.binding.startTextView.performClick()
        session.frames { motion.currentState == R.id.player }
        session.frames(20_000) { player.viewModel.exercise.completedBreaths > 0 } // a breath is a 16 s cycle of the looping animation
        return endWithDone(player)
    }

    /** Pauses the playing player and ends it with Done: its completion. */
    private fun endWithDone(player: ExercisePlayerFragment): PracticeCompletionFragment {
        player.binding.startTextView.performClick()
        session.frames { player.binding.playerMotionLayout.currentState == R.id.playerPause }
        player.binding.doneTextView.performClick()
        return session.screen { it.practiceViewModel.completionData != null }
    }

    @Test
    fun finishedPracticeShowsItsCompletionAndReachesTheBackend() {
        val completion = finishPractice()
        assertEquals("Box Breathing", completion.practiceViewModel.completionData!!.name)
        val reached = mutableListOf<Int>()
        completion.binding.completionMotionLayout.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) { reached += currentId }
        })
        session.frames { completion.binding.completionMotionLayout.currentState == R.id.step2 }
        // by itself, the streak, the new breaths and the rank shown before the summary
        assertEquals(listOf(R.id.show_streak, R.id.show_new, R.id.show_rank, R.id.step2), reached)
        assertTrue(completion.binding.recommendationsViewPager2.adapter!!.itemCount > 0)

        session.frames { LocalServer.practices.any { it["exerciseId"].asString == "ex-box-breathing" } }
        val sent = LocalServer.practices.last { it["exerciseId"].asString == "ex-box-breathing" }
        assertEquals(session.uid, sent["userId"].asString)
        assertTrue(sent["intervalTimeInSec"].asLong >= 1)
        // a breath each 16 s cycle of the time played
        assertEquals((sent["intervalTimeInSec"].asInt / 16).toString(), completion.binding.newBreathsCountTextView.text.toString())
        assertTrue(sent["intervalXp"].asInt >= 1)
    }

    /** Two practices on one day: Me shows the day in a row as the top streak, the month's breaths and rank, the top breaths. */
    @Test
    fun twoPracticesOnOneDayShowOnMe() {
        repeat(2) {
            val completion = finishPractice()
            session.frames { completion.binding.completionMotionLayout.currentState == R.id.step2 }
            completion.binding.closeTextView.performClick()
        }
        val sent = { LocalServer.practices.filter { it["userId"].asString == session.uid } }
        session.frames { sent().size == 2 }
        val breaths = sent().sumOf { it["intervalXp"].asInt }.toString()
        session.turnUntil { session.activity.findViewById<View>(R.id.MeFragment) != null }
        session.activity.findViewById<View>(R.id.MeFragment).performClick()
        val me = { id: Int -> session.activity.findViewById<TextView>(id)?.text.toString() }
        val chart = { session.activity.findViewById<View>(R.id.chartComposeView)?.composeTexts().orEmpty() }
        session.frames { me(R.id.topStreakText) == "1" && me(R.id.pointscount) == breaths && "Box Breathing" in chart() }
        assertEquals("1", me(R.id.currentStreakText))
        assertEquals("1", me(R.id.topStreakText))
        assertEquals(breaths, me(R.id.pointscount))
        assertTrue(me(R.id.leaderboardposition).removePrefix("#").toInt() > 0)
        assertEquals(listOf("Box Breathing"), chart())
    }

    /** Focus Reset, one set of a 10 s cycle, played on its minute to its end: a breath each cycle of its animation, 6. */
    @Test
    fun focusResetPlayedToItsEndCountsABreathEachCycle() {
        val player = session.openExercise("ex-focus-reset") { it.binding.durationTextView.text.toString() == "01:00" }
        player.binding.startTextView.performClick()
        session.frames(60_000) { player.viewModel.exercise.playedTime >= 55_000 }
        assertEquals(5, player.viewModel.exercise.completedBreaths)
        assertNewBreaths("6", completionAtItsEnd())
    }

    /** The completion that the playing player leads to at its interval's end. */
    private fun completionAtItsEnd(): PracticeCompletionFragment {
        session.frames(120_000) { session.nav.currentDestination?.id == R.id.PracticeCompletionFragment }
        return session.screen()
    }

    /** The completion's new breaths read [count]. */
    private fun assertNewBreaths(count: String, completion: PracticeCompletionFragment) {
        session.frames { completion.binding.newBreathsCountTextView.text.toString() == count }
        assertEquals(count, completion.binding.newBreathsCountTextView.text.toString())
    }

    /** Energy Boost, whose breaths come in two sets (10 of 3 s, then 2 of 12 s), started on its 24 s interval. */
    private fun startEnergyBoost(): ExercisePlayerFragment {
        val player = session.openExercise("ex-energy-boost") { it.binding.intervalsTabLayout.tabCount == 3 }
        player.binding.intervalsTabLayout.getTabAt(0)!!.select()
        session.frames { player.binding.durationTextView.text.toString() == "00:24" }
        player.binding.startTextView.performClick()
        return player
    }

    /** Played to its end, its 24 s hold 8. */
    @Test
    fun energyBoostPlayedToItsEndCountsItsBreaths() {
        startEnergyBoost()
        assertNewBreaths("8", completionAtItsEnd())
    }

    /** Paused 7 s in and ended with Done: the 2 breaths played, not the interval's 8. */
    @Test
    fun energyBoostEndedWithDonePartwayCountsTheBreathsPlayed() {
        val player = startEnergyBoost()
        session.frames { player.viewModel.exercise.playedTime >= 7000 }
        assertNewBreaths("2", endWithDone(player))
    }
}
