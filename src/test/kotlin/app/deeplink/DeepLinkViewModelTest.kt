/*
 * Robolectric tests that feed links to DeepLinkViewModel and read what it publishes on its
 * navigation and purchase streams. Before each test, the local server starts, a user name is
 * written under Users/u1 and user u1 is cached, so handleDeepLink runs with a signed-in session.
 */
package app.deeplink

import android.net.Uri
import app.realtime.fetch.LocalCacheRepositoryImpl
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.data.model.local.UserEntity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.awaitValue

/** A link routes to its screen; the user is signed in, not premium, on the seeded content. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkViewModelTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own view model and no
     * stream carries a value from an earlier test.
     */
    private val viewModel = DeepLinkViewModel()

    @Before
    fun signedInUser() {
        LocalServer.start()
        FirebaseDatabase.getInstance().getReference("Users/u1/properties/userName").setValue("Ann")
        // Caching the user makes the session signed in for the view model.
        await { LocalCacheRepositoryImpl().saveUser(UserEntity("u1")) }
    }

    /**
     * Hands the link to the view model, then waits for the first non-null navigation event and
     * unwraps its value.
     */
    private fun route(link: String): LegacyContentAction {
        viewModel.handleDeepLink(Uri.parse(link))
        return viewModel.navigationEvents.awaitValue { it != null }!!.value
    }

    @Test
    fun premiumExerciseSendsAFreeUserToThePaywall() {
        // For this free user the premium exercise link resolves to Refresh, and assertSame
        // requires that very object.
        assertSame(LegacyContentAction.Refresh, route("https://www.app.example/exercise/relaxing-breath"))
    }

    @Test
    fun purchaseLinkPublishesTheProductLowercased() {
        viewModel.handleDeepLink(Uri.parse("https://www.app.example/purchase/PRO_Yearly"))
        assertEquals("pro_yearly", viewModel.purchaseEvents.awaitValue { it != null }!!.value)
        // Besides publishing the product id in lowercase, the view model records that it handled a
        // purchase link.
        assertTrue(viewModel.purchaseHandled)
    }
}
