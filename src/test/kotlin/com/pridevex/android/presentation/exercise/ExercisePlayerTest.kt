package com.pridevex.android.presentation.exercise

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.navigation.AppNavDirections
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testing.await

/** Job 20: the exercise player, opened from main by a free user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExercisePlayerTest {
    private val session = SignedInSession()

    @Before
    fun start() {
        LocalServer.start()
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

    private fun openPlayer(): ExercisePlayerFragment {
        session.open()
        return session.openPlayer()
    }
}

/** A new free user signed in through the Auth stand-in, the app started and on main; test helpers for jobs 20-27. */
class SignedInSession {
    private var controller: ActivityController<PrideVexActivity>? = null
    val activity: PrideVexActivity get() = controller!!.get()
    val nav: NavController get() = activity.findNavController(R.id.rootFragmentContainerView)
    lateinit var uid: String

    fun open() {
        // frames come when the clock reaches them, as on a display (else each frame asked for moves the clock on)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("p${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        controller = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        frames { nav.currentDestination?.id == R.id.MainFragment }
    }

    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Opens Box Breathing (its third interval, Long, is premium) from main; a first visit shows the
     * exercise's info, which Continue leaves.
     */
    fun openPlayer(): ExercisePlayerFragment {
        nav.navigate(AppNavDirections.ToExercisePlayerDirections("Home", "ex-box-breathing", false))
        val player = shown<ExercisePlayerFragment> { it.viewModel.exerciseData != null && it.binding.intervalsTabLayout.tabCount == 3 }
        val motion = player.binding.playerMotionLayout
        frames { motion.currentState in listOf(R.id.info, R.id.init) && motion.progress in listOf(0f, 1f) }
        if (motion.currentState == R.id.info) {
            player.binding.continueInfoTextView.performClick()
            frames { motion.currentState == R.id.init }
        }
        return player
    }

    /** The screen the root navigation shows, once it is a T and ready holds. */
    inline fun <reified T : Fragment> shown(crossinline ready: (T) -> Boolean = { true }): T {
        var found: T? = null
        frames {
            val top = activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)
                ?.childFragmentManager?.primaryNavigationFragment
            found = (top as? T)?.takeIf { it.view != null && ready(it) }
            found != null
        }
        return found ?: error("${T::class.simpleName} not shown; at ${nav.currentDestination}")
    }

    /**
     * Turns the main looper in frame-sized steps and draws the window each time (a MotionLayout moves
     * between its states only while it is drawn), until done holds or ms pass.
     */
    fun frames(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(16))
            controller?.get()?.let { draw(it) }
            Thread.sleep(8)
        }
    }

    /** Clicks the Compose element (a button, a tab) that shows this text. */
    fun clickCompose(text: String) {
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList() ?: emptyList())
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private var canvas: Canvas? = null

    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) return
        if (canvas?.width != root.width || canvas?.height != root.height) {
            canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        }
        root.draw(canvas!!)
    }
}
