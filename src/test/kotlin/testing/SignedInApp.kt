package testing

import android.app.AlarmManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import app.realtime.fetch.UserStore
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * A new user signed in through the Auth stand-in, the app started from its launcher activity and turned until
 * its main screen shows (tests run it with native graphics, for the splash's logo animation). [seed] writes the
 * user's data before the start. With [paused], frames come when the clock reaches them, as on a display (else each
 * frame asked for moves the clock on), and [frames] draws them.
 */
class SignedInApp(private val paused: Boolean = false, seed: (uid: String) -> Unit = {}) {
    private val traversing = java.util.WeakHashMap<View, Boolean>()

    init {
        if (paused) {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
        LocalServer.start()
        freshViewModelFactory()
    }
    val uid: String = await {
        Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("u${System.nanoTime()}@b.example", "secret1"))
    }.user!!.uid.also(seed)
    val controller = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
    val activity: PrideVexActivity get() = controller.get()
    val nav get() = activity.findNavController(R.id.rootFragmentContainerView)
    val alarms get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(AlarmManager::class.java))

    init {
        turnUntil { nav.currentDestination?.id == R.id.MainFragment }
        // the session's token comes after a delay on the main clock, which a paused app moves only in [frames]
        if (!paused) UserStore().observeToken(uid).awaitFirst { it != null }
    }

    /** The root graph's screen now showing, once it is a [T] with its view and [ready] holds. */
    inline fun <reified T : Fragment> screen(crossinline ready: (T) -> Boolean = { true }): T {
        val host = { activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)!!.childFragmentManager }
        turnUntil { (host().primaryNavigationFragment as? T)?.takeIf { it.view != null && ready(it) } != null }
        return host().primaryNavigationFragment as T
    }

    /** Opens a destination of the root graph and returns its screen. */
    inline fun <reified T : Fragment> open(destination: Int): T {
        nav.navigate(destination)
        return screen()
    }

    /** The top-level [testing.turnUntil] (or [frames] when paused), failing when [done] never holds. */
    fun turnUntil(done: () -> Boolean) {
        if (paused) frames(30_000, done) else testing.turnUntil(done = done)
        check(done()) { "timed out" }
    }

    /**
     * Turns the main looper in frame-sized steps and draws the window each time (a MotionLayout moves
     * between its states only while it is drawn), until done holds or ms pass on both clocks: the machine's (the
     * stand-ins' threads) and the app's (its timers and animations), which a slow frame moves less.
     */
    fun frames(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        val appEnd = SystemClock.uptimeMillis() + ms
        while (!done() && (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd)) {
            // the window draws at its traversal too, as on a device (Robolectric's draws nothing): what waits for the next
            // frame sees it drawn (a screen leaving checks so that its slide plays on, else drops it unended)
            val root = activity.window.decorView
            if (traversing.put(root, true) == null) root.viewTreeObserver.addOnPreDrawListener { draw(); true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            draw()
            Thread.sleep(8)
        }
    }

    private var canvas: Canvas? = null

    private fun draw() {
        val root = activity.window.decorView
        if (root.width <= 0 || root.height <= 0) return
        if (canvas?.width != root.width || canvas?.height != root.height) {
            canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        }
        // view animations (a screen's slide) take the frame's time as their drawing time, as the window's draw sets it
        ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
        root.draw(canvas!!)
    }

    /** Clicks the Compose element (a button, a tab) that shows this text, once it shows. */
    fun clickCompose(text: String) {
        val node = { roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null } }
        frames { node() != null }
        checkNotNull(node()) { "no \"$text\" to click among " + roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.map { it.config.getOrNull(SemanticsProperties.Text) } }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts that Compose shows in the activity's window. */
    fun composeTexts(): List<String> = activity.window.decorView.composeTexts()

    /**
     * The stand-ins' state outlives a test, so a running app would go on syncing into the next one. Compose's main
     * dispatcher outlives it too: a frame it waits for when Robolectric clears the looper never comes, and no later
     * test's Compose content would change again, so the frames it waits for are drawn first.
     */
    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/**
 * Turns the main looper, the clock 10 ms a turn, until [done] holds or about [ms] pass in real time (the session's
 * work runs on real threads and the loopback server).
 */
fun turnUntil(ms: Long = 30_000, done: () -> Boolean) {
    var turns = ms / 5
    while (!done() && turns-- > 0) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/** The screen the root graph shows, once its view is on the window. */
fun PrideVexActivity.shownScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)
    ?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view?.isAttachedToWindow == true }

/** Turns until the root graph shows [destination]'s screen on the window, and returns its view. */
fun PrideVexActivity.reach(destination: Int): View {
    val nav = findNavController(R.id.rootFragmentContainerView)
    val shown = { nav.currentDestination?.id == destination && shownScreen()?.javaClass?.name == (nav.currentDestination as? FragmentNavigator.Destination)?.className }
    turnUntil(done = shown)
    check(shown()) { "timed out on ${nav.currentDestination?.displayName}" }
    return shownScreen()!!.requireView()
}

/**
 * Robolectric gives each test a new Application, while lifecycle keeps the view-model factory made with the first
 * one: drop it, so this test's view models hold this test's Application (and its alarm manager).
 */
fun freshViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
