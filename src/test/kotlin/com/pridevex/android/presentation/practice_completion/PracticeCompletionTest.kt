package com.pridevex.android.presentation.practice_completion

import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.openPlayer
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp

/** Job 27: a practice finished in the player shows its completion, and its record reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeCompletionTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    @Test
    fun finishedPracticeShowsItsCompletionAndReachesTheBackend() {
        val player = session.openPlayer()
        val motion = player.binding.playerMotionLayout
        player.binding.startTextView.performClick()
        session.frames { motion.currentState == R.id.player }
        session.frames { player.viewModel.exercise.completedBreaths > 0 } // a breath is a cycle of the looping animation
        player.binding.startTextView.performClick()
        session.frames { motion.currentState == R.id.playerPause }
        player.binding.doneTextView.performClick()

        val completion = session.screen<PracticeCompletionFragment> { it.practiceViewModel.completionData != null }
        assertEquals("Box Breathing", completion.practiceViewModel.completionData!!.name)
        session.frames { completion.binding.completionMotionLayout.currentState == R.id.step2 }
        assertEquals(R.id.step2, completion.binding.completionMotionLayout.currentState)
        assertTrue(completion.binding.recommendationsViewPager2.adapter!!.itemCount > 0)

        session.frames { LocalServer.practices.any { it["exerciseId"].asString == "ex-box-breathing" } }
        val sent = LocalServer.practices.last { it["exerciseId"].asString == "ex-box-breathing" }
        assertEquals(session.uid, sent["userId"].asString)
        assertTrue(sent["intervalTimeInSec"].asLong >= 1)
        assertTrue(sent["intervalXp"].asInt >= 1)
    }
}
