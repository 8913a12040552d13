/*
 * Drives the real activity under Robolectric, with a local server started before each test,
 * through the sign-in flows. Each test starts from a signed-out or newly created Firebase user,
 * walks the welcome and login screens by clicking views of the shown screen, hands a provider's
 * answer back as an activity result or a new intent, and checks where navigation lands. The
 * helpers share the lateinit activity: launch sets it, and nav, click and type read it, so launch
 * must run before any of them. Every controller is kept in started, so finish can destroy each
 * one, sign out and drain the main looper before the next test.
 */
package com.pridevex.android.presentation.login

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.pridevex.android.tiktokapi.TikTokEntryActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.facebook.AccessToken
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLoginScreen
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import kotlinx.coroutines.flow.first
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import testing.await
import testing.awaitFirst
import java.time.Duration
import java.util.UUID
import testing.reach
import testing.shownScreen
import testing.texts
import testing.turnUntil

/** From the welcome screen: social sign-in, reset password, log out and log in again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFlowsTest {
    /**
     * Holds the controller from each launch, in order. finish tears them all down, and the TikTok
     * test delivers its answer to the last one.
     */
    private val started = mutableListOf<ActivityController<PrideVexActivity>>()
    /**
     * Replaced on every launch, so after a relaunch the helpers act on the newest activity.
     */
    private lateinit var activity: PrideVexActivity
    /**
     * A getter rather than a stored value, so it always looks up the controller of the current
     * activity's container.
     */
    private val nav: NavController get() = activity.findNavController(R.id.rootFragmentContainerView)

    @Before
    fun start() {
        // Runs before any launch or account creation in a test.
        LocalServer.start()
        // the login screen's Facebook button needs the SDK its manifest provider starts, as the OS runs it
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun finish() {
        // Pauses, stops and destroys every launched activity, including ones that a later relaunch
        // replaced.
        started.forEach { it.pause().stop().destroy() }
        // Signing out and then idling the main looper lets callbacks from the sign-out run before
        // the next test starts.
        FirebaseAuth.getInstance().signOut()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch(intent: Intent? = null) {
        // setup takes the activity through create, start and resume. The controller is recorded
        // before the activity is stored.
        activity = Robolectric.buildActivity(PrideVexActivity::class.java, intent).setup().also { started += it }.get()
    }

    private fun reach(destination: Int) = activity.reach(destination)

    /**
     * Looks the id up only in the shown screen's view, so a view with the same id elsewhere is
     * never clicked. It fails with an exception if no screen is shown or the id is absent there.
     */
    private fun click(id: Int) = activity.shownScreen()!!.requireView().findViewById<View>(id).performClick()

    private fun type(id: Int, text: String) = activity.shownScreen()!!.requireView().findViewById<EditText>(id).setText(text)

    /** Welcome → "Log in" → "with email", as a returning user goes. */
    private fun toEmailLogin() {
        reach(R.id.WelcomeFragment)
        // Each click is followed by reach, so the next id lookup runs against the screen of that
        // destination.
        click(R.id.existingTextView)
        reach(R.id.LoginFragment)
        click(R.id.withEmailTextView)
        reach(R.id.SignInUpFragment)
    }

    private fun newAccount(): String {
        // System.nanoTime makes the address differ on every call, so Firebase never rejects it as
        // already in use.
        val email = "acc${System.nanoTime()}@b.example"
        // await blocks until Firebase's task completes. Creating the account also signs it in,
        // which the callers either rely on or undo.
        await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12")) }
        return email
    }

    /** A signed-out user goes from welcome to the login chooser and taps a provider's button; its screen's request. */
    private fun signedOutUserTaps(button: Int): ShadowActivity.IntentForResult {
        // Signs out first, so launch starts from the welcome screen.
        FirebaseAuth.getInstance().signOut()
        launch()
        reach(R.id.WelcomeFragment)
        click(R.id.existingTextView)
        reach(R.id.LoginFragment)
        click(button)
        // Takes the activity the button started for a result off the queue. Its intent is what the
        // test answers with receiveResult.
        return shadowOf(activity).nextStartedActivityForResult
    }

    @Test
    fun googleAnswerTakesANewUnpaidUserToThePaywallWithAContentAvatar() {
        val request = signedOutUserTaps(R.id.googleImageButton)
        // the account as Google's sign-in screen returns it
        val id = "g${System.nanoTime()}"
        val account = GoogleSignInAccount.zaa(id, "token-$id", "ann@example.com", "Ann", null, null, null, Long.MAX_VALUE, id, emptySet<Scope>())
        // Answers the request's intent with RESULT_OK, carrying the account and a success status
        // under the extras keys the sign-in result is read from.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        reach(R.id.PaywallFragment)
        assertEquals(R.id.PaywallFragment, nav.currentDestination?.id)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Waits until the user's record has an avatar, then checks that its source is content.
        assertEquals("content", UserStore().observeUser(uid).awaitFirst { it?.properties?.avatar != null }!!.properties!!.avatar!!.source)
    }

    @Test
    fun facebookAnswerTakesANewUnpaidUserToThePaywall() {
        val request = signedOutUserTaps(R.id.facebookImageButton)
        // the token as Facebook's login screen returns it, for the request the SDK started it with
        val asked = request.intent.getBundleExtra(FacebookLoginScreen.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(FacebookLoginScreen.EXTRA_REQUEST)!!
        // The token carries the request's application id and permissions, so the SDK can match it
        // to the login it started. The nanoTime values make the token and the user id new on each
        // run.
        val token = AccessToken("fb${System.nanoTime()}", asked.applicationId, "u${System.nanoTime()}", asked.permissions, null, null, null, null, null, null)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(FacebookLoginScreen.RESULT_KEY, LoginClient.Result.createTokenResult(asked, token)))
        reach(R.id.PaywallFragment)
        assertEquals(R.id.PaywallFragment, nav.currentDestination?.id)
    }

    @Test
    fun tiktokConsentSignsANewUnpaidUserInAndShowsThePaywall() {
        // a device with TikTok's app, whose button the chooser shows only then
        val tiktok = "com.zhiliaoapp.musically"
        // Installs a package with TikTok's name, so the chooser shows its button; the assertion
        // after the tap checks that.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).installPackage(
            PackageInfo().apply { packageName = tiktok; applicationInfo = ApplicationInfo().also { it.packageName = tiktok } })
        val request = signedOutUserTaps(R.id.tiktokImageButton)
        assertTrue(activity.shownScreen()!!.requireView().findViewById<View>(R.id.tiktokImageButton).isShown)
        // the user allows on TikTok's consent screen, which answers the entry activity, which hands on to the app
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(request.intent.component!!.className) as Class<Activity>
        val consent = Robolectric.buildActivity(screen, request.intent).setup().get()
        // single fails unless exactly one Button with that text is in the view tree.
        consent.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "Authorize", View.FIND_VIEWS_WITH_TEXT) } }
            .single { it is Button }.performClick()
        val answer = shadowOf(consent).nextStartedActivity
        // The consent's answer goes to TikTokEntryActivity. The intent that activity starts next
        // is delivered to the last launched app activity as a new intent.
        val entry = Robolectric.buildActivity(TikTokEntryActivity::class.java, answer).create().get()
        started.last().newIntent(shadowOf(entry).nextStartedActivity)
        reach(R.id.PaywallFragment)
        assertEquals(R.id.PaywallFragment, nav.currentDestination?.id)
        // the user the backend's token names, from the consent screen's code
        val code = answer.getStringExtra("_bytedance_params_authcode")!!
        // The expected uid is "tiktok-" followed by the name-based UUID of the auth code's UTF-8
        // bytes, so the same code always maps to the same user.
        assertEquals("tiktok-" + UUID.nameUUIDFromBytes(code.toByteArray()), FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun resetPasswordFromItsLinkReturnsWithTheSuccessFlag() {
        val email = newAccount()
        // newAccount leaves the new user signed in. Signing out makes launch start at the welcome
        // screen.
        FirebaseAuth.getInstance().signOut()
        launch()
        toEmailLogin()
        click(R.id.resetPasswordTextView)
        reach(R.id.ResetPassFragment)
        type(R.id.emailEditText, email)
        click(R.id.sendResetTextView)
        // Sending the reset returns to sign-in and leaves a success flag in the back stack entry's
        // saved state.
        reach(R.id.SignInUpFragment)
        assertEquals(R.id.SignInUpFragment, nav.currentDestination?.id)
        // the sign-in screen takes the flag once: it says to check the email, and a new view of it says it no more
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getString(R.string.check_email) in activity.window.decorView.texts())
        // The flag has been removed from the saved state, so it is taken once and not shown again.
        assertEquals(null, nav.currentBackStackEntry?.savedStateHandle?.get<Boolean>("passwordResetWithSuccess"))
    }

    @Test
    fun logOutThenLogInAgainReachesThePaywall() {
        val email = newAccount()
        // Still signed in from newAccount, so the activity goes to main.
        launch()
        reach(R.id.MainFragment)
        // a user logs out once the session has settled: its token has stored the user's row, which logout clears
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Repeats until the cached user row holds this uid, so logout has a row to clear.
        turnUntil { await { LocalCacheRepositoryImpl().observeUser().first() }?.uid == uid }
        nav.navigate(R.id.toSettingsFragment)
        reach(R.id.SettingsFragment)
        click(R.id.logoutTextView)
        // Logout starts another activity and finishes this one. Waiting for a started intent
        // avoids reading the queue too early.
        turnUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(activity.isFinishing)
        // Relaunching with that intent replaces activity, so the helpers that follow act on the
        // new one.
        launch(shadowOf(activity).nextStartedActivity)
        toEmailLogin()
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, "secret12")
        click(R.id.signInUpTextView)
        reach(R.id.PaywallFragment)
        assertEquals(R.id.PaywallFragment, nav.currentDestination?.id)
    }
}
