/*
 * Launches PrideVexActivity under Robolectric against the local server and checks what the session
 * bootstrap does. This covers the navigation destination reached, uploading practice queued in the
 * HTTP request cache, fetching the token and scheduling reminder alarms. It also covers the
 * reminder receiver and the boot broadcast. Tests that need a user create one with a new address,
 * so server data never collides. Each launched controller is kept in started so that @After can
 * tear it down. Tests wait with turnUntil for each condition before asserting.
 */
package com.pridevex.android.presentation

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.realtime.fetch.HttpRepositoryImpl
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.pridevex.android.data.model.api.RequestEntity
import com.pridevex.android.data.model.local.ReminderEntity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.receivers.RemindersReceiver
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reminder.util.scheduleWeeklyReminder
import testing.await
import testing.awaitFirst
import testing.freshViewModelFactory
import testing.turnUntil

/** The host activity's session bootstrap and the work it starts once ready. */
@RunWith(RobolectricTestRunner::class)
class PrideVexActivityTest {
    /**
     * Every controller that launch() created, in launch order, for teardown.
     */
    private val started = mutableListOf<ActivityController<PrideVexActivity>>()

    @Before
    fun start() {
        LocalServer.start()
        freshViewModelFactory()
    }

    /** The stand-ins' state outlives a test, so an activity left running would go on syncing into the next one. */
    @After
    fun finish() {
        // Takes each activity through pause, stop and destroy, in that order.
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is recorded.
     */
    private fun launch() = Robolectric.buildActivity(PrideVexActivity::class.java).setup().also { started += it }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation plays only with native graphics
    fun newUserStartShowsTheSplashThenWelcome() {
        // Signing out makes this a new user, whose start goes from the splash to Welcome.
        FirebaseAuth.getInstance().signOut()
        val activity = launch().get()
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        // The graph starts at the splash; the test then waits for the splash to move on.
        assertEquals(R.id.SplashFragment, nav.graph.startDestinationId)
        turnUntil { nav.currentDestination?.id != R.id.SplashFragment }
        assertEquals(R.id.WelcomeFragment, nav.currentDestination?.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signedInUserStartReachesMainWithItsTabs() {
        // Creating the account also signs the user in, so launch finds a session.
        await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("main${System.nanoTime()}@b.example", "secret1")) }
        val activity = launch().get()
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        turnUntil { nav.currentDestination?.id == R.id.MainFragment }
        assertEquals(R.id.MainFragment, nav.currentDestination?.id)
        // MainFragment's tabs are in the view tree.
        assertNotNull(activity.findViewById(R.id.mainBottomNavigationView))
    }

    @Test
    fun practiceQueuedInTheOlderExerciseFormatIsUploadedWithItsCategoryOnceTheSessionIsReady() {
        val uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("old${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        // as an older version queued it: the exercise itself, its played time in milliseconds
        val older = """{"identifier":"ex-box-breathing","completedBreaths":3,"playedTime":48000,"category":{"identifier":"cat-calm"}}"""
        // Queued for this uid before launch, so the ready session finds the request and sends it.
        runBlocking { HttpRepositoryImpl().insert(RequestEntity(userId = uid, method = "v3/exercises", body = older)) }
        launch()
        // LocalServer.practices holds each practice the server received.
        turnUntil { LocalServer.practices.any { it["userId"].asString == uid } }
        val sent = LocalServer.practices.single { it["userId"].asString == uid }
        // playedTime 48000 ms arrives as intervalTimeInSec 48, completedBreaths 3 as intervalXp
        // and category.identifier as categoryId.
        assertEquals(listOf("ex-box-breathing", "cat-calm", "48", "3"), listOf("exerciseId", "categoryId", "intervalTimeInSec", "intervalXp").map { sent[it].asString })
    }

    /**
     * Getters, so each use reads the current application and the shadow of its AlarmManager.
     */
    private val application get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val alarms get() = shadowOf(application.getSystemService(AlarmManager::class.java))

    /** A signed-in user with a weekly reminder on two days opens the app; returns the user id. */
    private fun sessionWithReminder(): String {
        val uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("rem${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        // A new key under preferences/reminders; its two days lead to two alarms.
        FirebaseDatabase.getInstance().reference.child("Users").child(uid).child("preferences").child("reminders").child("r${System.nanoTime()}")
            .setValue(mapOf("days" to listOf("monday", "friday"), "localTime" to "08:30", "reminderType" to mapOf("exerciseId" to "ex-box-breathing")))
        launch()
        // Waits for one alarm per reminder day.
        turnUntil { alarms.scheduledAlarms.size >= 2 }
        return uid
    }

    @Test
    fun signedInSessionGetsItsTokenAndSchedulesTheUsersReminders() {
        val uid = sessionWithReminder()
        // The session stores a token under the user, which is read back here through UserStore.
        assertNotNull(UserStore().observeToken(uid).awaitFirst { it != null })
        assertEquals(2, alarms.scheduledAlarms.size)
        val fired = shadowOf(alarms.scheduledAlarms.first().operation).savedIntent
        assertEquals(RemindersReceiver::class.java.name, fired.component?.className)
        // Each alarm repeats weekly, at 7 × INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.scheduledAlarms.first().interval)
    }

    /** A weekly reminder on Monday and Friday as the sync leaves it: cached in Room, its alarms set. */
    private fun cachedReminder(): String {
        val id = "r${System.nanoTime()}"
        // Cached straight into Room; days 2 and 6 are the Monday and Friday of the doc comment.
        await { LocalCacheRepositoryImpl().insertReminders(listOf(ReminderEntity(id, listOf("Time to breathe."), "ex-box-breathing", "Box Breathing", 0, listOf(2, 6), "08:30"))) }
        // One weekly 08:30 alarm per day under the same id.
        listOf(2, 6).forEach { scheduleWeeklyReminder(application, "08:30", id, it) }
        return id
    }

    @Test
    fun reminderAlarmPostsANotificationThatOpensTheApp() {
        cachedReminder()
        // Fires the first alarm's PendingIntent directly instead of waiting for its time.
        alarms.scheduledAlarms.first().operation!!.send()
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        turnUntil { notifications.allNotifications.isNotEmpty() }
        // single() also checks that no other notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("Box Breathing", shadowOf(posted).contentTitle)
        assertEquals("Time to breathe.", shadowOf(posted).contentText)
        // The notification's tap intent opens the host activity with the exercise id.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(PrideVexActivity::class.java.name, open.component?.className)
        assertEquals("ex-box-breathing", open.getStringExtra("exerciseId"))
    }

    @Test
    fun rebootSchedulesTheCachedRemindersAgain() {
        cachedReminder()
        val manager = application.getSystemService(AlarmManager::class.java)
        // Cancels every alarm, iterating over a copy because cancel changes the scheduled list.
        alarms.scheduledAlarms.toList().forEach { manager.cancel(it.operation) }
        assertEquals(0, alarms.scheduledAlarms.size)
        // setPackage limits the broadcast to this app's receivers.
        application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(application.packageName))
        turnUntil { alarms.scheduledAlarms.size >= 2 }
        // Exactly two again, one per cached day, so the reboot rebuilt them from Room.
        assertEquals(2, alarms.scheduledAlarms.size)
    }
}
