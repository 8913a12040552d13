package com.pridevex.android.presentation

import android.app.AlarmManager
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.realtime.fetch.UserStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.profile.model.ProfileState
import com.pridevex.android.presentation.receivers.RemindersReceiver
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import testing.await
import testing.awaitFirst

/** Jobs 2, 4 and 5: the host activity's session bootstrap, the work it starts once ready, the floating profile. */
@RunWith(RobolectricTestRunner::class)
class PrideVexActivityTest {
    @Before
    fun start() {
        LocalServer.start()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation plays only with native graphics
    fun newUserStartShowsTheSplashThenWelcome() {
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.buildActivity(PrideVexActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        assertEquals(R.id.SplashFragment, nav.graph.startDestinationId)
        // the logo animation loads off the main thread, then plays on the main looper's clock
        val end = System.currentTimeMillis() + 10_000
        while (nav.currentDestination?.id == R.id.SplashFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals(R.id.WelcomeFragment, nav.currentDestination?.id)
    }

    @Test
    fun signedInSessionGetsItsTokenAndSchedulesTheUsersReminders() {
        val uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("rem@b.example", "secret1")) }.user!!.uid
        FirebaseDatabase.getInstance().reference.child("Users").child(uid).child("preferences").child("reminders").child("r1")
            .setValue(mapOf("days" to listOf("monday", "friday"), "localTime" to "08:30", "reminderType" to mapOf("exerciseId" to "ex-box-breathing")))
        Robolectric.buildActivity(PrideVexActivity::class.java).setup()

        UserStore().observeToken(uid).awaitFirst { it != null }
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(AlarmManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (alarms.scheduledAlarms.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(2, alarms.scheduledAlarms.size)
        val fired = shadowOf(alarms.scheduledAlarms.first().operation).savedIntent
        assertEquals(RemindersReceiver::class.java.name, fired.component?.className)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.scheduledAlarms.first().interval)
    }

    @Test
    fun floatingProfileToggleSwitchesBetweenShownAndShortcuts() {
        val activity = Robolectric.buildActivity(PrideVexActivity::class.java).setup().get()
        activity.homeViewModel.profileState.value = ProfileState.VISIBLE
        activity.binding.floatingContainer.leadingImage.performClick()
        assertEquals(ProfileState.SHORTCUTS, activity.homeViewModel.profileState.value)
        activity.binding.floatingContainer.leadingImage.performClick()
        assertEquals(ProfileState.VISIBLE, activity.homeViewModel.profileState.value)
    }
}
