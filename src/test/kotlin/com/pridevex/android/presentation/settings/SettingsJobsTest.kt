/*
 * Walks through each settings screen reached from the Me tab's settings button and checks what it
 * saves, sends or shows. The checks cover the info record in the database, messages the local
 * server receives, the FAQ list and the web view's URL. They also cover a cancel reason, cached
 * exercise media, and the password change errors and success. Each test starts its own signed-in
 * app and keeps it in a field. The paying tests set BillingClient.paid before buying on the
 * paywall, so finish resets the store to unpaid before closing the app.
 */
package com.pridevex.android.presentation.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.common.PrideVexWebViewFragment
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.paywall.PaywallFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInApp
import testing.await
import testing.texts
import testing.unpaidStore
import java.io.File

/** The settings screens a user reaches from the settings menu (Me's settings button). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation, which leads on to main, plays only with native graphics
class SettingsJobsTest {
    /**
     * Null until start runs, so finish skips close for a test that failed before starting.
     */
    private var app: SignedInApp? = null

    @After
    fun finish() {
        // Reset before close so a paid store set by payingUsersSettings does not carry over into
        // the next test.
        unpaidStore()
        app?.close()
    }

    private fun start() = SignedInApp().also { app = it }

    /** Main's Me tab, then its settings button: the settings menu. */
    private fun SignedInApp.settings(): SettingsFragment {
        activity.findViewById<View>(R.id.MeFragment).performClick()
        // The edit button belongs to the Me screen, so it is clicked only once it is shown.
        turnUntil { activity.findViewById<View>(R.id.editButton)?.isShown == true }
        activity.findViewById<View>(R.id.editButton).performClick()
        return screen()
    }

    /** The settings menu of a user who has paid from its Get Pro (only a test sets the store to paid). */
    private fun SignedInApp.payingUsersSettings(): SettingsFragment {
        settings().binding.getProTextView.performClick()
        val paywall = screen<PaywallFragment>()
        // The buy click waits until the paywall list holds two products.
        turnUntil { paywall.binding.productsRecyclerView.adapter?.itemCount == 2 }
        // Set just before the buy click, so this purchase completes as paid.
        BillingClient.paid = true
        paywall.binding.actionTextView.performClick()
        // Returns once manage subscriptions is shown, which happens only for a paying user.
        return screen { it.binding.manageSubsTextView.isShown }
    }

    /** Whether a text on the screen (a snackbar's included) reads [text]. */
    private fun SignedInApp.shows(text: String) = text in activity.window.decorView.texts()

    @Test
    fun aboutMeSavesTheChosenAnswers() {
        val app = start()
        app.settings().binding.aboutMeTextView.performClick()
        val screen = app.screen<AboutMeFragment>()
        // The answers are clicked only after the user data has loaded.
        app.turnUntil { screen.userViewModel.userData.value != null }
        with(screen.binding) {
            from25To34Radio.performClick()
            femaleRadio.performClick()
            mediumRadio.performClick()
            asthmaTextView.performClick()
            updateTextView.performClick()
        }
        // Leaving the screen is the sign the update finished; only then is the saved record read.
        app.turnUntil { app.nav.currentDestination?.id != R.id.AboutMeFragment }
        val info = await { com.google.android.gms.tasks.Tasks.await(FirebaseDatabase.getInstance().getReference("Users/${app.uid}/properties/info").get()).value } as Map<*, *>
        // Each radio maps to one stored string, and the asthma choice becomes a one-element list
        // of health conditions.
        assertEquals(listOf("25-34", "Female", "Medium", listOf("Asthma")), listOf(info["age"], info["gender"], info["lungCapacity"], info["healthConditions"]))
    }

    @Test
    fun contactUsReachesTheServerAndOkReturns() {
        val app = start()
        app.settings().binding.contactTextView.performClick()
        val screen = app.screen<ContactUsFragment>()
        // nanoTime makes the message unique, so the match in LocalServer.messages finds this
        // test's send and not an earlier one.
        val message = "Help ${System.nanoTime()}"
        screen.binding.emailInput.setText("ann@example.com")
        screen.binding.messageInput.setText(message)
        screen.binding.sendTextView.performClick()
        // The dialog showing marks the send as done; the server's messages are checked only after
        // it.
        app.turnUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(LocalServer.messages.any { it.get("description")?.asString == message })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        app.turnUntil { app.nav.currentDestination?.id != R.id.ContactUsFragment }
    }

    @Test
    fun faqListsItsQuestions() {
        val app = start()
        app.settings().binding.faqsTextView.performClick()
        val screen = app.screen<FaqListFragment>()
        val list = screen.binding.faqsRecyclerView
        // Waits for at least three bound rows before reading the first.
        app.turnUntil { list.childCount >= 3 }
        assertEquals("What do I get with Premium?", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun privacyPolicyOpensInTheWebViewUnderItsTitleAndItsBackArrowReturns() {
        val app = start()
        app.settings().binding.privacyTextView.performClick()
        val screen = app.screen<PrideVexWebViewFragment>()
        assertEquals(screen.getString(R.string.privacy_policy), screen.binding.webviewToolbar.title.toString())
        assertEquals(screen.getString(R.string.url_privacy_policy), shadowOf(screen.binding.contentWebView).lastLoadedUrl)
        // The toolbar's only ImageButton is its navigation arrow; single fails if there are none
        // or more than one.
        screen.binding.webviewToolbar.children.filterIsInstance<ImageButton>().single().performClick()
        app.turnUntil { app.nav.currentDestination?.id == R.id.SettingsFragment }
        assertEquals(R.id.SettingsFragment, app.nav.currentDestination?.id)
    }

    @Test
    fun aPayingUsersManageSubscriptionSendsACancelReasonThenShowsTheStoreSteps() {
        val app = start()
        val menu = app.payingUsersSettings()
        // Get Pro is gone for a paying user.
        assertEquals(View.GONE, menu.binding.getProTextView.visibility)
        menu.binding.manageSubsTextView.performClick()
        app.screen<ManageSubsFragment>().binding.cancelTextView.performClick()
        val screen = app.screen<CancelSubsFragment>()
        screen.binding.expensiveTextView.performClick()
        app.turnUntil { app.nav.currentDestination?.id == R.id.CancelSubsStepsFragment }
        // The reason sent must equal the very string shown for the too-expensive choice.
        assertTrue(LocalServer.messages.any { it.get("reason")?.asString == screen.getString(R.string.cancel_subs_too_expensive) })
    }

    @Test
    fun aPayingUsersOfflineAccessDownloadsTheExercisesMedia() {
        val app = start()
        app.payingUsersSettings().binding.offlineTextView.performClick()
        val screen = app.screen<OfflineAccessFragment>()
        // The success text starts invisible and is expected visible once the download ends.
        assertEquals(View.INVISIBLE, screen.binding.successMessageTextView.visibility)
        val exercises = app.activity.loginViewModel.exercisesUi
        // The exercises must be loaded first, because a sound file from them is checked after the
        // download.
        app.turnUntil { exercises.value != null }
        screen.binding.downloadTextView.performClick()
        // The download button being enabled again is taken as the end of the download, after which
        // the cache state is read.
        app.turnUntil { screen.binding.downloadTextView.isEnabled }
        assertEquals(DownloadSuccess, screen.cacheViewModel.cacheState.value)
        // The first sound across the non-null exercises; its cached file under filesDir must hold
        // bytes.
        val sound = exercises.value!!.filterNotNull().flatMap { it.sounds }.first()
        assertTrue(File(app.activity.filesDir, sound.cachedFile).length() > 0)
        assertEquals(View.VISIBLE, screen.binding.successMessageTextView.visibility)
    }

    @Test
    fun changePasswordTurnsDownAShortAMismatchedAndAWrongOldPasswordThenTakesAGoodOne() {
        val app = start()
        app.settings().binding.changePassTextView.performClick()
        val screen = app.screen<ChangePasswordFragment>()
        // old defaults to secret1, the signed-in user's password, which the last change proves by
        // succeeding; each call fills all three fields and presses go.
        fun change(new: String, confirm: String, old: String = "secret1") = with(screen.binding) {
            oldPasswordInput.setText(old)
            newPasswordInput.setText(new)
            confirmPasswordInput.setText(confirm)
            goTextView.performClick()
        }
        // abc is too short, so invalid_new_pass shows.
        change("abc", "abc")
        app.turnUntil { app.shows(screen.getString(R.string.invalid_new_pass)) }
        // The new and confirm fields differ by one character, so invalid_confirm_pass shows.
        change("secret22", "secret23")
        app.turnUntil { app.shows(screen.getString(R.string.invalid_confirm_pass)) }
        // A valid matching pair with a wrong old password; the sign-in error text shows and the
        // screen stays put.
        change("secret22", "secret22", old = "secret9")
        app.turnUntil { app.shows("The password is invalid or the user does not have a password.") }
        assertEquals(R.id.ChangePasswordFragment, app.nav.currentDestination?.id)
        change("secret22", "secret22")
        app.turnUntil { app.nav.currentDestination?.id == R.id.SettingsFragment }
        val email = FirebaseAuth.getInstance().currentUser!!.email!!
        // A fresh sign-in with the new password must return the same uid, proving the change was
        // saved.
        assertEquals(app.uid, await { Tasks.await(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret22")) }.user!!.uid)
    }
}
