package com.pridevex.android.presentation.classes

import android.app.NotificationManager
import android.graphics.Rect
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.navigation.AppNavDirections
import app.realtime.fetch.UserStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import testing.SignedInApp
import testing.awaitFirst
import testing.turnUntil

/** A class's overview and its player with the media notification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassesTest {
    private lateinit var app: SignedInApp

    @Before
    fun start() {
        app = SignedInApp()
    }

    @After
    fun finish() = app.close()

    private fun favourites() = UserStore().observeUser(app.uid)

    @Test
    fun overviewFavouriteStoresTheClassAndASecondTapRemovesIt() {
        app.nav.navigate(AppNavDirections.ToClassOverviewDirections("", "class-morning-flow", false))
        val overview = app.screen<ClassOverviewFragment>()
        turnUntil { overview.viewModel.favoriteLive.value != null }
        overview.binding.favoriteLottieView.performClick()
        favourites().awaitFirst { it?.favorites?.classes.orEmpty().contains("class-morning-flow") }
        turnUntil { overview.viewModel.favoriteLive.value?.isSelected == true }
        overview.binding.favoriteLottieView.performClick()
        favourites().awaitFirst { !it?.favorites?.classes.orEmpty().contains("class-morning-flow") }
    }

    /** Runs the main looper's tasks one at a time (the clock 10 ms on when none is due) until [done] holds. */
    private fun stepUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        var turns = 6000
        while (!done() && turns-- > 0) {
            if (looper.isIdle) { Thread.sleep(5); ShadowSystemClock.advanceBy(Duration.ofMillis(10)) } else looper.runOneTask()
        }
    }

    /** Stops as the class ends, before Practice Completion (another job) is laid out. */
    @Test
    fun classPlaysToItsEndWithItsVideoOnScreenAndItsMediaNotification() {
        app.nav.navigate(AppNavDirections.ToBelriToDirections("", "class-morning-flow", false, false))
        val player = app.screen<BelriToFragment>()
        val controls = player.binding.audioPlayerView
        turnUntil { controls.player != null }
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java))
        turnUntil { notifications.getNotification(3289) != null }
        assertNotNull(notifications.getNotification(3289))
        // the class's video shows on screen
        val video = player.binding.videoPlayerView
        assertSame(controls.player, video.player)
        assertTrue(video.height > 0 && video.getGlobalVisibleRect(Rect()))
        turnUntil { controls.player?.playbackState == Player.STATE_READY }
        // Robolectric's AudioTrack counts each byte written as played, so the one-second class could end before the
        // pause lands: the player's thread takes both taps before it renders
        val playback = shadowOf((controls.player as ExoPlayer).playbackLooper)
        playback.pause()
        controls.playButton!!.performClick()
        // a pause brings Done
        controls.pauseButton!!.performClick()
        playback.unPause()
        stepUntil { player.binding.doneTextView.isShown }
        assertEquals("Done", player.binding.doneTextView.text.toString())
        controls.playButton!!.performClick()
        stepUntil { player.playerViewModel.completedPracticeState.value != null }
        assertEquals("class-morning-flow", player.playerViewModel.completedPracticeState.value?.value?.identifier)
    }
}
