/*
 * Tests the premium check against the local server. sessionReady creates a new Auth user and
 * caches it. checkPremium connects a fresh CheckPremiumStateViewModel's billing client through
 * BillingSetupListener. The assertions read the result back through UserStore. In the paying test
 * the order matters: the purchase is made before the session and the check, so the store already
 * owns it when queried.
 */
package app.premium

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ContentViewModel
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.data.model.local.UserEntity
import com.pridevex.android.presentation.common.model.UserSubscription
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.awaitFirst
import testing.awaitValue

/**
 * Once the session is ready (the signed-in user cached), the app checks the store's purchases as
 * ProfileObserver starts it and writes the subscription, which the shared view model then reads for every screen.
 */
@RunWith(RobolectricTestRunner::class)
class CheckPremiumStateViewModelTest {
    /**
     * A getter, so each use asks for the application context anew.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        LocalServer.start()
    }

    @After
    fun finish() {
        // The billing state is static and would otherwise carry a purchase into the next test.
        BillingClient.paid = false
        synchronized(BillingClient.owned) { BillingClient.owned.clear() }
    }

    private fun sessionReady(): String {
        // A nanoTime address gives each call a new uid, so tests never share subscription data.
        val uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("pay${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        await { LocalCacheRepositoryImpl().saveUser(UserEntity(uid)) }
        return uid
    }

    private fun checkPremium() {
        val viewModel = CheckPremiumStateViewModel(app)
        viewModel.billingClient.startConnection(BillingSetupListener(viewModel))
    }

    @Test
    fun lapsedStoreSubscriptionWithNoPurchaseIsTurnedBackToFree() {
        val uid = sessionReady()
        // Written after sessionReady so it lands under the new uid; the expiry is long past and no
        // purchase exists for it.
        FirebaseDatabase.getInstance().getReference("Users/$uid/properties/subscriptions").setValue(
            mapOf("processor" to "google", "productId" to "pro_monthly", "expiryDate" to "2020-01-01T00:00:00.000Z", "userState" to "Pro"))
        checkPremium()
        // Waits for the check to rewrite the stored userState to Free.
        assertEquals("Free", UserStore().getSubscriptions(uid).awaitFirst { it?.userState == "Free" }?.userState)
    }

    @Test
    fun payingUserIsShownAsPremium() {
        BillingClient.paid = true
        val store = BillingClient.newBuilder(app).setListener { _, _ -> }.build()
        store.launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(BillingClient.catalog["pro_monthly"]!!)).build())
        // Drains the main looper so the purchase callback has run before the session and the check
        // start.
        shadowOf(Looper.getMainLooper()).idle()
        val uid = sessionReady()
        checkPremium()
        UserStore().getSubscriptions(uid).awaitFirst { it?.userState == "Pro" }
        val shared = ContentViewModel()
        // Observing userData makes the LiveData active so it loads for the auth state handed over
        // next.
        shared.userData.observeForever { }
        // Hands over the current auth state directly instead of waiting for a listener callback.
        shared.onAuthStateChanged(FirebaseAuth.getInstance())
        // The shared view model maps the stored Pro state to PREMIUM.
        assertEquals(UserSubscription.PREMIUM, shared.subscriptionLiveData.awaitValue { it == UserSubscription.PREMIUM })
    }
}
