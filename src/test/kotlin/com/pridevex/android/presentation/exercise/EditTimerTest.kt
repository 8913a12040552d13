package com.pridevex.android.presentation.exercise

import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ContentViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiExerciseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.unpaidStore

/** Edit timer, from the player's third interval tab; a paying user saves a longer timer and the tab shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditTimerTest {
    private lateinit var session: SignedInApp

    @Before
    fun start() {
        // the store holds the user's subscription, which the app finds when it starts
        BillingClient.paid = true
        BillingClient.newBuilder(ApplicationProvider.getApplicationContext()).setListener { _, _ -> }.build()
            .launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(BillingClient.catalog["pro_monthly"]!!)).build())
        shadowOf(Looper.getMainLooper()).idle()
        session = SignedInApp(paused = true)
    }

    @After
    fun finish() {
        session.close()
        unpaidStore()
    }

    @Test
    fun payingUserSavesALongerTimerAndTheTabShowsIt() {
        val user = ViewModelProvider(session.activity)[ContentViewModel::class.java]
        session.turnUntil { user.isPremium() }
        val player = session.openPlayer()
        // the first tab, shown after the info's Continue, has no Edit timer
        session.frames(500) { false }
        assertFalse(player.binding.editTimerTextView.isShown)
        val tabs = player.binding.intervalsTabLayout
        tabs.getTabAt(2)!!.select()
        session.frames { player.binding.startTextView.text.toString() == player.getString(R.string.start) }
        // the row stays once the layout has been drawn again
        session.frames(500) { false }
        assertTrue(player.binding.editTimerTextView.isShown)

        player.binding.editTimerTextView.performClick()
        val edit = session.screen<EditTimerFragment> { it.binding.saveTextView.text.toString() == it.getString(R.string.save) }
        session.frames { edit.binding.timeTextView.text.toString() == "08:00" }
        // the screen's exercise, with its holds' missing arrows, is kept whole when the system saves it
        val exercise = edit.requireArguments().getParcelable<UiExerciseData>("exercise")!!
        val saved = Parcel.obtain().apply { writeParcelable(exercise, 0); setDataPosition(0) }
        assertEquals(exercise.breathParameters, saved.readParcelable<UiExerciseData>(UiExerciseData::class.java.classLoader)!!.breathParameters)
        // two more intervals of Long's 16 s
        edit.binding.timeSlider.value = edit.binding.timeSlider.value + 2
        assertEquals("08:32", edit.binding.timeTextView.text.toString())
        edit.binding.saveTextView.performClick()

        session.frames { session.nav.currentDestination?.id == R.id.ExercisePlayerFragment }
        val back = session.screen<ExercisePlayerFragment>()
        val label = { back.binding.intervalsTabLayout.getTabAt(2)?.customView?.findViewById<android.widget.TextView>(R.id.nameTextView)?.text.toString() }
        session.frames { label() == "08:32" }
        assertEquals("08:32", label())
    }
}
