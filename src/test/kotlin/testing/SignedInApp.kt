package testing

import android.app.AlarmManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import app.realtime.fetch.UserStore
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A new user signed in through the Auth stand-in, the app started from its launcher activity and turned until
 * its main screen shows (tests run it with native graphics, for the splash's logo animation). [seed] writes the
 * user's data before the start.
 */
class SignedInApp(seed: (uid: String) -> Unit = {}) {
    init {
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
        UserStore().observeToken(uid).awaitFirst { it != null }
    }

    /** The root graph's screen now showing, once it is a [T] with its view. */
    inline fun <reified T : Fragment> screen(): T {
        val host = { activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)!!.childFragmentManager }
        turnUntil { (host().primaryNavigationFragment as? T)?.view != null }
        return host().primaryNavigationFragment as T
    }

    /** Opens a destination of the root graph and returns its screen. */
    inline fun <reified T : Fragment> open(destination: Int): T {
        nav.navigate(destination)
        return screen()
    }

    /** The top-level [testing.turnUntil], failing when [done] never holds. */
    fun turnUntil(done: () -> Boolean) {
        testing.turnUntil(done = done)
        check(done()) { "timed out" }
    }

    /** The stand-ins' state outlives a test, so a running app would go on syncing into the next one. */
    fun close() {
        controller.pause().stop().destroy()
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

/**
 * Robolectric gives each test a new Application, while lifecycle keeps the view-model factory made with the first
 * one: drop it, so this test's view models hold this test's Application (and its alarm manager).
 */
fun freshViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
