package app.premium

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.data.model.local.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.awaitFirst

/** Job 4: the premium check against billing, which answers unpaid here. */
@RunWith(RobolectricTestRunner::class)
class CheckPremiumStateViewModelTest {
    private fun signedInWith(expiryDate: String) {
        FirebaseDatabase.getInstance().getReference("Users/u5/properties/subscriptions").setValue(
            mapOf("processor" to "google", "productId" to "pro_monthly", "expiryDate" to expiryDate, "userState" to "Pro"))
        await { LocalCacheRepositoryImpl().saveUser(UserEntity("u5")) }
    }

    @Test
    fun lapsedStoreSubscriptionWithNoPurchaseIsTurnedBackToFree() {
        signedInWith("2020-01-01T00:00:00.000Z")
        CheckPremiumStateViewModel(ApplicationProvider.getApplicationContext<Application>())
        assertEquals("Free", UserStore().getSubscriptions("u5").awaitFirst { it?.userState == "Free" }?.userState)
    }

    @Test
    fun subscriptionStillRunningIsLeftAlone() {
        signedInWith("2099-01-01T00:00:00.000Z")
        CheckPremiumStateViewModel(ApplicationProvider.getApplicationContext<Application>())
        testing.await { Thread.sleep(300) }
        assertEquals("Pro", UserStore().getSubscriptions("u5").awaitFirst()?.userState)
    }
}
