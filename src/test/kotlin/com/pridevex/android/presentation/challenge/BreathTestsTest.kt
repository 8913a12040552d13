package com.pridevex.android.presentation.challenge

import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.await

/** Jobs 25 and 26: the breath-hold and max-exhale tests show their result and save it to the user's stats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BreathTestsTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    private fun stat(name: String) =
        await { Tasks.await(FirebaseDatabase.getInstance().reference.child("Users").child(session.uid).child("stats").child(name).get()) }.value

    @Test
    fun breathHoldShowsAndSavesItsResult() {
        session.nav.navigate(R.id.toBreathHoldFragment)
        val screen = session.screen<BreathHoldFragment>()
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.timerTextView.text.toString() == "0:02" }
        assertEquals(screen.getString(R.string.stop), screen.binding.startTextView.text.toString())
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.startTextView.text.toString() == screen.getString(R.string.start) }
        assertEquals(screen.getString(R.string.start), screen.binding.startTextView.text.toString())
        assertEquals("0:02", screen.binding.timerTextView.text.toString())
        session.frames { stat("breathHold") != null }
        assertEquals(2L, stat("breathHold"))
    }

    @Test
    fun maxExhaleShowsAndSavesItsResult() {
        session.nav.navigate(R.id.toMaxExhaleFragment)
        val screen = session.screen<MaxExhaleFragment>()
        screen.binding.startTextView.performClick()
        session.frames { screen.viewModel.exhaleProgress.value == 3 }
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.root.currentState == R.id.exhale_not_running }
        assertEquals(screen.getString(R.string.last_exhale), screen.binding.labelText.text.toString())
        assertEquals(3, screen.viewModel.time.value)
        session.frames { stat("maxExhale") != null }
        assertEquals(3L, stat("maxExhale"))
    }
}
