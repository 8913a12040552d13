package com.pridevex.android.presentation.home

import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.realtime.fetch.UserStore
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment
import com.pridevex.android.presentation.exercise.playerReady
import com.pridevex.android.presentation.main.MainFragment
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment
import com.pridevex.android.presentation.profile.model.ProfileState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import reminder.util.formatTimeCompact
import testing.SignedInApp
import testing.await
import testing.awaitFirst
import testing.turnUntil

/**
 * Home's Today cards, what a finished practice leaves behind (its card's mark, the shortcuts panel's Recent and its tap, today's
 * completion, Levels' breaths) and the daily refresh, as a new user meets them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen, as the start launcher's
class HomeTodayTest {
    private var session: SignedInApp? = null

    @After
    fun finish() {
        session?.close()
    }

    /** A new user's session (the daily refresh gives them three items), on Home once its Today cards show. */
    private fun home(paused: Boolean = false) = SignedInApp(paused).also { session = it }.apply { turnUntil { today().size == 3 } }

    private val SignedInApp.list get() = activity.findViewById<RecyclerView>(R.id.homeContentRecyclerView)
    /** Today's cards on screen: the ones that can be removed. */
    private fun SignedInApp.today() = list?.children?.filter { it.findViewById<View>(R.id.optionDeleteImageView)?.isVisible == true }?.toList().orEmpty()
    private fun View.title() = findViewById<TextView>(R.id.titleTextView)?.text.toString()
    /** The Today card of this title, once the list shows it (Home builds its list anew as its content comes). */
    private fun SignedInApp.card(title: String): View {
        turnUntil { today().any { it.title() == title } }
        return today().first { it.title() == title }
    }

    /** Opens the Today card's exercise from Home, past its info (a first visit's), ready to start. */
    private fun SignedInApp.player(title: String): ExercisePlayerFragment {
        card(title).findViewById<View>(R.id.containerCardView).performClick()
        return playerReady()
    }

    /** Plays the Today card's exercise from Home for 4 s (the first card's, Energy Boost's, first breath takes 3), ends it with Done and closes its completion. */
    private fun SignedInApp.finish(title: String) {
        val player = player(title)
        val motion = player.binding.playerMotionLayout
        player.binding.startTextView.performClick()
        frames { motion.currentState == R.id.player }
        frames { player.viewModel.exercise.playedTime >= 4000 }
        player.binding.startTextView.performClick()
        frames { motion.currentState == R.id.playerPause }
        player.binding.doneTextView.performClick()
        val completion = screen<PracticeCompletionFragment> { it.practiceViewModel.completionData != null }
        frames { completion.binding.completionMotionLayout.currentState == R.id.step2 }
        completion.binding.closeTextView.performClick()
    }

    @Test
    fun homeShowsTodaysCardsTogetherOnOneScreen() {
        val app = home()
        app.turnUntil { app.today().size == 3 && app.today().last().bottom > 0 }
        assertTrue("three cards within the list's height", app.today().all { it.bottom <= app.list.height })
    }

    @Test
    fun notificationSettingsOpensTheAppsNotificationSettings() {
        val app = home()
        app.activity.findViewById<View>(R.id.notificationSettingsTextView).performClick()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.activity.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun aCardsInfoShowsItsTitleAndDescriptionOnACard() {
        val app = home()
        val card = app.today().first()
        card.findViewById<View>(R.id.optionInfoImageView).performClick()
        app.turnUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        app.turnUntil { dialog.findViewById<View>(R.id.description1TextView).width > 0 }
        val title = dialog.findViewById<TextView>(R.id.titleTextView)
        assertEquals(card.title(), title.text.toString())
        assertTrue(title.width > 0 && dialog.findViewById<TextView>(R.id.description1TextView).text.isNotBlank())
    }

    @Test
    fun theFloatingProfileIsBackAfterBackFromThePlayer() {
        val app = home(paused = true)
        val main = app.screen<MainFragment>()
        app.player(app.today().first().title())
        // the profile faded out, and Main's view gone once the slide to the player ends, as a user sees the player alone
        app.frames { !app.activity.binding.floatingContainer.contentLayout.isVisible && main.view == null }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.frames { app.activity.binding.floatingContainer.contentLayout.isVisible }
        assertTrue(app.activity.binding.floatingContainer.contentLayout.isVisible)
    }

    @Test
    fun aFinishedPracticeMarksItsTodayCardAndShowsInRecentWhichOpensIt() {
        val app = home(paused = true)
        val title = app.today().first().title()
        app.finish(title)
        app.frames { app.today().any { it.title() == title && it.findViewById<View>(R.id.completeImageView).isVisible } }
        assertTrue(app.card(title).findViewById<View>(R.id.completeImageView).isVisible)

        app.activity.binding.floatingContainer.leadingImage.performClick()
        app.activity.findViewById<TabLayout>(R.id.shortcutsTabLayout).getTabAt(1)!!.select()
        val recent = { app.activity.findViewById<RecyclerView>(R.id.shortcutsRecyclerView).children.map { it.title() }.toList() }
        app.frames { recent() == listOf(title) } // the Favorites tab's tiles may show a frame longer
        assertEquals(listOf(title), recent())
        // a second tap closes the shortcuts, the profile shows again
        app.activity.binding.floatingContainer.leadingImage.performClick()
        assertEquals(ProfileState.VISIBLE, app.activity.homeViewModel.profileState.value)
        // opened again, its Recent item opens the practice, which stays once the panel has faded out
        app.activity.binding.floatingContainer.leadingImage.performClick()
        app.activity.findViewById<RecyclerView>(R.id.shortcutsRecyclerView).getChildAt(0).findViewById<View>(R.id.containerCardView).performClick()
        val tapped = SystemClock.uptimeMillis()
        app.frames { SystemClock.uptimeMillis() > tapped + 500 }
        assertEquals(title, app.playerReady().viewModel.exercise.name)
    }

    @Test
    fun finishingTheDaysLastItemShowsTheCelebration() {
        val app = home(paused = true)
        val left = app.today().map { it.title() }.toMutableList()
        // the other items removed from their cards, through the remove dialog
        for (title in left.drop(1)) {
            app.card(title).findViewById<View>(R.id.optionDeleteImageView).performClick()
            app.frames { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.mainActionTextView).performClick()
            left -= title
            app.frames { app.today().map { it.title() } == left }
        }
        app.finish(left.single())
        app.frames { app.nav.currentDestination?.id == R.id.TodayCompletionFragment }
        assertEquals(R.id.TodayCompletionFragment, app.nav.currentDestination?.id)
        val rank = app.screen<TodayCompletionFragment>().binding.nextRankCountTextView
        app.frames(30_000) { app.nav.currentDestination?.id == R.id.MainFragment } // it closes by itself
        assertEquals(R.id.MainFragment, app.nav.currentDestination?.id)
        // the part of the first rank (100 breaths) still to go, as the practice completion counts it
        val stats = await { Tasks.await(FirebaseDatabase.getInstance().reference.child("Users/${app.uid}/stats").get()) }
        val breaths = listOf("totalBreaths", "bonusBreaths").sumOf { (stats.child(it).value as? Long ?: 0L).toInt() }
        assertEquals(app.activity.getString(R.string.next_rank_percentage, 100 - breaths), rank.text.toString())
    }

    /** Levels from Me: the first level counts the breath of a finished practice, the others none yet. */
    @Test
    fun levelsFromMeCountTheBreathsOfAFinishedPractice() {
        val app = home(paused = true)
        app.finish(app.today().first().title())
        app.screen<MainFragment>()
        app.activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.MeFragment
        app.turnUntil { app.activity.findViewById<View>(R.id.allAchievements)?.isShown == true }
        app.activity.findViewById<View>(R.id.allAchievements).performClick()
        app.turnUntil { "Level 4" in app.composeTexts() && "1 Breaths" in app.composeTexts() }
        assertEquals(listOf("Level 1", "1 Breaths", "1 / 100", "Level 2", "0 Breaths", "0 / 250",
            "Level 3", "0 Breaths", "0 / 500", "Level 4", "0 Breaths", "0 / 1000"), app.composeTexts())
    }

    /** The daily refresh's answer for this user (its items and times) is what Home's Today shows. */
    @Test
    fun homeShowsAtTheirTimesTheItemsTheDailyRefreshAnsweredForTheUser() {
        val app = home()
        val answer = UserStore().getRecommendationSnapshot(app.uid).awaitFirst { it?.items?.size == 3 }!!.items!!.values.sortedBy { it.time }
        val content = await { Tasks.await(FirebaseDatabase.getInstance().getReference("Content").get()) }
        val expected = answer.map { (it.exerciseId?.let { id -> content.child("exercise/$id/name") } ?: content.child("classes/${it.classesId}/title")).value.toString() + " " + formatTimeCompact(it.time) }
        assertEquals(expected, app.today().map { it.title() + " " + it.findViewById<TextView>(R.id.subtitle1TextView).text })
    }
}
