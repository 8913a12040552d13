package app.interactor

import app.util.AppUtils
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Date
import testing.SignedInApp
import testing.turnUntil

/** The session's reminder sync schedules a new user's recommendations and Just Today items for today. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendationsScheduleTest {
    private lateinit var app: SignedInApp

    /** Signs a new user in whose recommendation for today is at [time]. */
    private fun start(time: String) {
        app = SignedInApp { uid ->
            FirebaseDatabase.getInstance().getReference("Users/$uid/today").setValue(mapOf("date" to AppUtils.formatIsoDateTime(Date().time),
                "items" to mapOf("rec1" to mapOf("exerciseId" to "ex-box-breathing", "modelType" to "recommended", "time" to time))))
        }
    }

    @After
    fun finish() = app.close()

    @Test
    fun newUsersRecommendationIsScheduled() {
        start("23:59") // late tonight, so its time is still ahead
        turnUntil { app.alarms.scheduledAlarms.isNotEmpty() }
        val alarm = shadowOf(app.alarms.scheduledAlarms.single().operation).savedIntent
        assertEquals("rec1", alarm.getStringExtra("identifier"))
        assertEquals("recommendation_channel", alarm.getStringExtra("channel"))
    }

    @Test
    fun aJustTodayItemWhoseTimeHasPassedRingsTomorrowNotAtOnce() {
        app = SignedInApp { uid ->
            FirebaseDatabase.getInstance().getReference("Users/$uid/justToday/${AppUtils.todayString()}")
                .setValue(mapOf("jt1" to mapOf("exerciseId" to "ex-box-breathing", "time" to "00:00")))
        }
        // beside the day's recommendations, which the backend's daily refresh gives a new user
        val justToday = { app.alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("channel") == "just_today_channel" } }
        turnUntil { justToday().isNotEmpty() }
        assertTrue(justToday().single().triggerAtTime > System.currentTimeMillis())
    }
}
