package app.premium

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.realtime.fetch.UserStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import testing.await
import testing.awaitFirst

/** Jobs 4 and 34: once the session is ready the app checks the store's purchases and writes the subscription, which every screen then reads. */
@RunWith(RobolectricTestRunner::class)
class CheckPremiumStateViewModelTest {
    private var started: ActivityController<PrideVexActivity>? = null

    @Before
    fun start() {
        LocalServer.start()
    }

    @After
    fun finish() {
        started?.pause()?.stop()?.destroy()
        BillingClient.paid = false
        synchronized(BillingClient.owned) { BillingClient.owned.clear() }
    }

    private fun signIn(): String =
        await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("pay${System.nanoTime()}@b.example", "secret1")) }.user!!.uid

    private fun turnUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun lapsedStoreSubscriptionWithNoPurchaseIsTurnedBackToFree() {
        val uid = signIn()
        FirebaseDatabase.getInstance().getReference("Users/$uid/properties/subscriptions").setValue(
            mapOf("processor" to "google", "productId" to "pro_monthly", "expiryDate" to "2020-01-01T00:00:00.000Z", "userState" to "Pro"))
        started = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        turnUntil { UserStore().getSubscriptions(uid).awaitFirst()?.userState == "Free" }
        assertEquals("Free", UserStore().getSubscriptions(uid).awaitFirst()?.userState)
    }

    @Test
    fun payingUserIsShownAsPremiumInSettings() {
        BillingClient.paid = true
        val store = BillingClient.newBuilder(ApplicationProvider.getApplicationContext<Application>()).setListener { _, _ -> }.build()
        store.launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(BillingClient.catalog["pro_monthly"]!!)).build())
        shadowOf(Looper.getMainLooper()).idle()
        signIn()
        started = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        val activity = started!!.get()
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        turnUntil { nav.currentDestination?.id == R.id.MainFragment }
        nav.navigate(R.id.toSettingsFragment)
        turnUntil { activity.findViewById<View>(R.id.manageSubsTextView)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.manageSubsTextView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.getProTextView)!!.visibility)
    }
}
