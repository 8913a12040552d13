package testing

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.realtime.fetch.UserStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A new account's app started from its launcher activity, on main with its session ready (the server token). */
class SignedInApp {
    val uid: String
    val controller = run {
        LocalServer.start()
        Robolectric.buildActivity(PrideVexActivity::class.java)
    }

    init {
        uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("s${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        controller.setup()
        turnUntil { nav.currentDestination?.id == R.id.MainFragment }
        UserStore().observeToken(uid).awaitFirst { it != null }
    }

    val activity: PrideVexActivity get() = controller.get()
    val nav get() = activity.findNavController(R.id.rootFragmentContainerView)

    /** The screen the root graph shows, once it is a [T] with its view. */
    inline fun <reified T : Fragment> screen(): T {
        turnUntil { current() is T && current()?.view != null }
        return current() as T
    }

    fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)?.childFragmentManager?.primaryNavigationFragment

    /** Opens a destination of the root graph and returns its screen. */
    inline fun <reified T : Fragment> open(destination: Int): T {
        nav.navigate(destination)
        return screen()
    }

    fun turnUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** The stand-ins' state outlives a test, so the activity is stopped before the next one. */
    fun close() {
        controller.pause().stop().destroy()
    }
}
