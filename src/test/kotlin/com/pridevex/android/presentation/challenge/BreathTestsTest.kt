/*
 * Drives the breath-hold and max-exhale screens in a signed-in session created with paused set,
 * moving the app's clock with session.frames. Each test opens the screen past its info page and
 * runs one timed attempt, then a shorter one. It checks that the stat under Users/uid/stats keeps
 * the larger value. Then it checks that Reset and a fresh open of the screen both show that stored
 * best. stat reads the database directly, so it sees only what the screen actually wrote.
 */
package com.pridevex.android.presentation.challenge

import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.start.ShadowWebViewPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import testing.SignedInApp
import testing.await

/**
 * The breath-hold and max-exhale tests show their info page and each result, timed from its Start,
 * and keep the better of two as the user's best.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BreathTestsTest {
    /**
     * Created with paused = true; tests advance the app's clock through session.frames, which
     * pass() also uses.
     */
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() = session.close()

    /**
     * A one-shot read of a stats child, whose value is null until the screen writes it.
     */
    private fun stat(name: String) =
        await { Tasks.await(FirebaseDatabase.getInstance().reference.child("Users").child(session.uid).child("stats").child(name).get()) }.value

    /** Lets [ms] pass on the app's clock. */
    private fun pass(ms: Long) {
        // A deadline on the uptime clock; frames run until the clock reaches it.
        val until = SystemClock.uptimeMillis() + ms
        session.frames { SystemClock.uptimeMillis() >= until }
    }

    /**
     * The text of the page that the shadow WebView holds.
     */
    private fun page(web: WebView) = Shadow.extract<ShadowWebViewPage>(web).pageText().toString()

    /** Opens the breath test at [destination], then its info page, checks that [title] heads it, and closes it with its OK. */
    private inline fun <reified T : Fragment> openPastItsInfo(destination: Int, title: String): T {
        session.nav.navigate(destination)
        val screen = session.screen<T>()
        val button = screen.requireView().findViewById<TextView>(R.id.startTextView)
        val web = screen.requireView().findViewById<WebView>(R.id.infoWebview)
        // The info icon shows the page and turns the start button into OK.
        screen.requireView().findViewById<View>(R.id.infoImageView).performClick()
        session.frames { button.text.toString() == screen.getString(R.string.ok_upper) }
        // The page must begin with the title line; on failure the assertion message shows the
        // whole page.
        assertTrue(page(web), page(web).startsWith("$title\n"))
        button.performClick()
        // Closing the info turns the button back into Start.
        session.frames { button.text.toString() == screen.getString(R.string.start) }
        return screen
    }

    @Test
    fun breathHoldKeepsTheBetterOfTwoHolds() {
        val screen = openPastItsInfo<BreathHoldFragment>(R.id.toBreathHoldFragment, "Breath hold")

        val timer = { screen.binding.timerTextView.text.toString() }
        val label = { screen.binding.labelText.text.toString() }
        // Before any attempt the label reads Personal best.
        assertEquals(screen.getString(R.string.personal_best), label())
        screen.binding.startTextView.performClick()
        // Waits for the view model's time to reach 2, then 500 ms more, so the hold ends with 2 as
        // its result.
        session.frames { screen.viewModel.time.value == 2 }
        pass(500)
        // Still running, so the button reads Stop.
        assertEquals(screen.getString(R.string.stop), screen.binding.startTextView.text.toString())
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.startTextView.text.toString() == screen.getString(R.string.start) }
        // A hold of at least 2.5 s shows 2s, in whole seconds.
        assertEquals("2s", timer())
        assertEquals(screen.getString(R.string.last_breath_hold), label())
        // Waits for the screen's write before reading the stored value.
        session.frames { stat("breathHold") != null }
        assertEquals(2L, stat("breathHold"))

        // a shorter hold, 0.7 s from its Start, reads 0 and leaves the best at 2 s
        screen.binding.startTextView.performClick()
        pass(700)
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.startTextView.text.toString() == screen.getString(R.string.start) }
        assertEquals(0, screen.viewModel.time.value)
        // Gives any write time to land before checking that the best is still 2.
        pass(500)
        assertEquals(2L, stat("breathHold"))

        // Reset shows the stored best under Personal best
        screen.binding.resetTextView.performClick()
        session.frames { timer() == "2s" }
        assertEquals(screen.getString(R.string.personal_best), label())

        // left and opened again, it shows the stored best
        screen.binding.backImageView.performClick()
        // Back returns to MainFragment.
        session.frames { session.nav.currentDestination?.id == R.id.MainFragment }
        session.nav.navigate(R.id.toBreathHoldFragment)
        // Waits for a new fragment instance whose timer already shows the stored 2s.
        val again = session.screen<BreathHoldFragment> { it !== screen && it.binding.timerTextView.text.toString() == "2s" }
        assertEquals(again.getString(R.string.personal_best), again.binding.labelText.text.toString())
    }

    @Test
    fun maxExhaleKeepsTheBetterOfTwoExhales() {
        val screen = openPastItsInfo<MaxExhaleFragment>(R.id.toMaxExhaleFragment, "Max exhale")
        val button = { screen.binding.startTextView.text.toString() }

        screen.binding.startTextView.performClick()
        // exhaleProgress reaching 3 plus 500 ms gives a 3 s result.
        session.frames { screen.viewModel.exhaleProgress.value == 3 }
        pass(500)
        screen.binding.startTextView.performClick()
        // The root layout's current state reaching exhale_not_running marks the end of the
        // attempt.
        session.frames { screen.binding.root.currentState == R.id.exhale_not_running }
        assertEquals(screen.getString(R.string.last_exhale), screen.binding.labelText.text.toString())
        assertEquals(3, screen.viewModel.time.value)
        session.frames { stat("maxExhale") != null }
        assertEquals(3L, stat("maxExhale"))

        // a shorter exhale, 0.7 s from its Start, reads 0 and leaves the best at 3 s
        session.frames { screen.binding.root.currentState == R.id.exhale_not_running }
        // Timed from just before Start, because the button turns to Stop only after frames run.
        val started = SystemClock.uptimeMillis()
        screen.binding.startTextView.performClick()
        session.frames { button() == screen.getString(R.string.stop) }
        // Subtracts the time already spent so the exhale lasts 0.7 s from its Start; if 100 ms
        // passed, this is pass(600).
        pass(started + 700 - SystemClock.uptimeMillis())
        screen.binding.startTextView.performClick()
        session.frames { screen.binding.root.currentState == R.id.exhale_not_running }
        assertEquals(0, screen.viewModel.time.value)
        // Gives any write time to land before checking that the best is still 3.
        pass(500)
        assertEquals(3L, stat("maxExhale"))

        // Reset shows the stored best under Personal best again
        screen.binding.resetTextView.performClick()
        session.frames { screen.binding.timerTextView.text.toString() == "3s" }
        assertEquals("3s", screen.binding.timerTextView.text.toString())
        assertEquals(screen.getString(R.string.personal_best), screen.binding.labelText.text.toString())

        // left and opened again, it shows the stored best
        screen.binding.backImageView.performClick()
        // Back returns to MainFragment before the screen is opened again.
        session.frames { session.nav.currentDestination?.id == R.id.MainFragment }
        session.nav.navigate(R.id.toMaxExhaleFragment)
        // Waits for a new instance whose timer already shows the stored 3s.
        val again = session.screen<MaxExhaleFragment> { it !== screen && it.binding.timerTextView.text.toString() == "3s" }
        assertEquals(again.getString(R.string.personal_best), again.binding.labelText.text.toString())
    }
}
