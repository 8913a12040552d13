/*
 * Seeds user u7 with a stored Google subscription whose expiry is long past and buys the same
 * product through the billing client. It then runs the premium check the way the session starts
 * it. The test waits until the stored expiry differs from the seeded date. It then gives the
 * in-app pass time to run and confirms userState is still Pro. BillingClient.paid and
 * BillingClient.owned are static, so the @After resets both for later tests.
 */
package app.premium

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.data.model.local.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.awaitFirst

/** The premium check's two passes (subscriptions, then in-app) with a purchase the store owns. */
@RunWith(RobolectricTestRunner::class)
class BillingConnectedCoroutineTest {
    @After
    fun unpaid() {
        BillingClient.paid = false
        // The list is cleared under its own lock so that the purchase bought here is gone before
        // the next test.
        synchronized(BillingClient.owned) { BillingClient.owned.clear() }
    }

    @Test
    fun ownedSubscriptionRenewsTheStoredOneAndTheInAppPassKeepsIt() {
        FirebaseDatabase.getInstance().getReference("Users/u7/properties/subscriptions").setValue(
            mapOf("processor" to "google", "productId" to "pro_monthly", "expiryDate" to "2020-01-01T00:00:00.000Z", "userState" to "Pro"))
        await { LocalCacheRepositoryImpl().saveUser(UserEntity("u7")) }
        // With paid set, the billing flow below leaves pro_monthly owned when the check queries
        // the store.
        BillingClient.paid = true
        BillingClient.newBuilder(ApplicationProvider.getApplicationContext()).setListener { _, _ -> }.build().launchBillingFlow(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(BillingClient.catalog["pro_monthly"])).build())
        // Gives the purchase time to land before the check starts.
        await { Thread.sleep(100) }
        val viewModel = CheckPremiumStateViewModel(ApplicationProvider.getApplicationContext<Application>())
        viewModel.billingClient.startConnection(BillingSetupListener(viewModel)) // as ProfileObserver does once the session is ready
        // Waits until the seeded expiry has been replaced, which shows the subscription pass found
        // the owned purchase.
        UserStore().getSubscriptions("u7").awaitFirst { it?.expiryDate != "2020-01-01T00:00:00.000Z" }
        // Leaves time for the in-app pass, so the next assertion shows that pass kept Pro.
        await { Thread.sleep(300) }
        assertEquals("Pro", UserStore().getSubscriptions("u7").awaitFirst()?.userState)
    }
}
