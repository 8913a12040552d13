package com.pridevex.android.presentation.settings

import android.view.View
import android.widget.TextView
import app.deeplink.ContentViewModel
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DownloadSuccess
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInApp
import testing.await
import java.io.File

/** Jobs 36, 38, 39, 40 and 41: the settings screens a user reaches from the settings menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation, which leads on to main, plays only with native graphics
class SettingsJobsTest {
    private var app: SignedInApp? = null

    @After
    fun finish() {
        app?.close()
    }

    private fun start() = SignedInApp().also { app = it }

    @Test
    fun aboutMeSavesTheChosenAnswers() {
        val app = start()
        val screen = app.open<AboutMeFragment>(R.id.AboutMeFragment)
        app.turnUntil { screen.userViewModel.userData.value != null }
        with(screen.binding) {
            from25To34Radio.performClick()
            femaleRadio.performClick()
            mediumRadio.performClick()
            asthmaTextView.performClick()
            updateTextView.performClick()
        }
        app.turnUntil { app.nav.currentDestination?.id != R.id.AboutMeFragment }
        val info = await { com.google.android.gms.tasks.Tasks.await(FirebaseDatabase.getInstance().getReference("Users/${app.uid}/properties/info").get()).value } as Map<*, *>
        assertEquals(listOf("25-34", "Female", "Medium", listOf("Asthma")), listOf(info["age"], info["gender"], info["lungCapacity"], info["healthConditions"]))
    }

    @Test
    fun contactUsReachesTheServerAndOkReturns() {
        val app = start()
        val screen = app.open<ContactUsFragment>(R.id.ContactUsFragment)
        val message = "Help ${System.nanoTime()}"
        screen.binding.emailInput.setText("ann@example.com")
        screen.binding.messageInput.setText(message)
        screen.binding.sendTextView.performClick()
        app.turnUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(LocalServer.messages.any { it.get("description")?.asString == message })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        app.turnUntil { app.nav.currentDestination?.id != R.id.ContactUsFragment }
    }

    @Test
    fun faqListsItsQuestions() {
        val app = start()
        val screen = app.open<FaqListFragment>(R.id.FaqListFragment)
        val list = screen.binding.faqsRecyclerView
        app.turnUntil { list.childCount >= 3 }
        assertEquals("What do I get with Premium?", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aCancelReasonIsSentThenTheStoreStepsShow() {
        val app = start()
        val screen = app.open<CancelSubsFragment>(R.id.CancelSubsFragment)
        screen.binding.expensiveTextView.performClick()
        app.turnUntil { app.nav.currentDestination?.id == R.id.CancelSubsStepsFragment }
        assertTrue(LocalServer.messages.any { it.get("reason")?.asString == screen.getString(R.string.cancel_subs_too_expensive) })
    }

    @Test
    fun offlineAccessDownloadsTheExercisesMedia() {
        val app = start()
        val screen = app.open<OfflineAccessFragment>(R.id.OfflineAccessFragment)
        assertEquals(View.INVISIBLE, screen.binding.successMessageTextView.visibility)
        val exercises = app.activity.loginViewModel.exercisesUi
        app.turnUntil { exercises.value != null }
        screen.binding.downloadTextView.performClick()
        app.turnUntil { screen.binding.downloadTextView.isEnabled }
        assertEquals(DownloadSuccess, screen.cacheViewModel.cacheState.value)
        val sound = exercises.value!!.filterNotNull().flatMap { it.sounds }.first()
        assertTrue(File(app.activity.filesDir, sound.cachedFile).length() > 0)
        assertEquals(View.VISIBLE, screen.binding.successMessageTextView.visibility)
    }
}
