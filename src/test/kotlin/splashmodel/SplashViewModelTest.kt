package splashmodel

import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await

/** Job 3: after the splash a new user goes to welcome, a signed-in one to main, once the logo is done. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    @Test
    fun newUserGoesToWelcomeOnceTheAnimationEnds() {
        FirebaseAuth.getInstance().signOut()
        val splash = SplashViewModel()
        splash.startUp()
        assertNull(splash.interceptPushNotificationDeepLink(null))
        splash.delayNavComplete()
        assertEquals(R.id.splashToWelcome, splash.interceptPushNotificationDeepLink(null))
        assertNull(splash.interceptPushNotificationDeepLink(null))
    }

    @Test
    fun signedInUserGoesToMain() {
        await { com.google.android.gms.tasks.Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@b.example", "secret1")) }
        val splash = SplashViewModel()
        splash.startUp()
        splash.delayNavComplete()
        assertEquals(R.id.splashToMain, splash.interceptPushNotificationDeepLink(null))
    }
}
