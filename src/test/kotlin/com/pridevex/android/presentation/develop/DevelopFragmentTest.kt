/*
 * Signs up a new account on the local server, stores a lapsed subscription for it, starts the
 * activity, goes straight to the developer screen, taps its subscription button and reads the
 * record back. The server is started before any sign-up or database call, and the subscription is
 * written before the activity is built.
 */
package com.pridevex.android.presentation.develop

import android.os.Looper
import android.widget.EditText
import androidx.navigation.findNavController
import app.realtime.fetch.UserStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import com.pridevex.android.presentation.common.model.UserSubscription
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.await
import testing.awaitFirst
import testing.turnUntil

/** The developer screen, opened at its destination (nothing in the app links to it), writes back the user's own subscription and grants none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevelopFragmentTest {
    @Test
    fun freeUsersSubscriptionIsWrittenBackUnchanged() {
        LocalServer.start()
        // The nanosecond clock in the address gives each run its own account.
        val uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("dev${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        // The expiry is already past, and the app is expected to treat this user as FREE.
        FirebaseDatabase.getInstance().getReference("Users/$uid/properties/subscriptions").setValue(
            mapOf("processor" to "apple", "productId" to "pro_monthly", "expiryDate" to "2020-01-01T00:00:00.000Z", "userState" to "Pro"))
        val controller = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        val activity = controller.get()
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        turnUntil { nav.currentDestination?.id == R.id.MainFragment }
        nav.navigate(R.id.DevelopFragment)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)!!.childFragmentManager.fragments.filterIsInstance<DevelopFragment>().firstOrNull() }
        // Both must hold before the tap: the screen's subscriptions are loaded and the login state
        // has settled to FREE.
        turnUntil { screen()?.debugViewModel?.subscriptions != null && activity.loginViewModel.subscriptionLiveData.value == UserSubscription.FREE }
        assertEquals(uid, activity.findViewById<EditText>(R.id.userIdInput)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.subscriptionButton)!!.performClick()
        // Fifty rounds of idling with short sleeps give the tap's work time to finish, since no
        // condition is awaited here.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        val stored = UserStore().getSubscriptions(uid).awaitFirst()
        // The expiry as written shows that no later date replaced it.
        assertEquals("2020-01-01T00:00:00.000Z", stored?.expiryDate)
        assertEquals(UserSubscription.FREE, activity.loginViewModel.subscriptionLiveData.value)
        // With no @After in this class, the activity is torn down by hand.
        controller.pause().stop().destroy()
    }
}
