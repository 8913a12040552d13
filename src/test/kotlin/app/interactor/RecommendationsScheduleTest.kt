package app.interactor

import app.util.AppUtils
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Date
import testing.SignedInApp
import testing.turnUntil

/** The session's reminder sync schedules a new user's recommendations for today. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendationsScheduleTest {
    private lateinit var app: SignedInApp

    /** Today's recommendation late tonight, so its time is still ahead. */
    @Before
    fun start() {
        app = SignedInApp { uid ->
            FirebaseDatabase.getInstance().getReference("Users/$uid/today").setValue(mapOf("date" to AppUtils.formatIsoDateTime(Date().time),
                "items" to mapOf("rec1" to mapOf("exerciseId" to "ex-box-breathing", "modelType" to "recommended", "time" to "23:59"))))
        }
    }

    @After
    fun finish() = app.close()

    @Test
    fun newUsersRecommendationIsScheduled() {
        turnUntil { app.alarms.scheduledAlarms.isNotEmpty() }
        val alarm = shadowOf(app.alarms.scheduledAlarms.single().operation).savedIntent
        assertEquals("rec1", alarm.getStringExtra("identifier"))
        assertEquals("recommendation_channel", alarm.getStringExtra("channel"))
    }
}
