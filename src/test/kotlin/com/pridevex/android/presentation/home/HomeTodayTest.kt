package com.pridevex.android.presentation.home

import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment
import com.pridevex.android.presentation.exercise.playerReady
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment
import com.pridevex.android.presentation.profile.model.ProfileState
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInApp
import testing.await
import testing.freshViewModelFactory
import testing.turnUntil

/**
 * Home's Today cards, what a finished practice leaves behind (its card's mark, the shortcuts panel's Recent, today's
 * completion: job 16) and the daily refresh, as a new user meets them.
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
    private fun View.title() = findViewById<TextView>(R.id.titleTextView).text.toString()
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

    /** Plays the Today card's exercise from Home until a breath is counted, ends it with Done and closes its completion. */
    private fun SignedInApp.finish(title: String) {
        val player = player(title)
        val motion = player.binding.playerMotionLayout
        player.binding.startTextView.performClick()
        frames { motion.currentState == R.id.player }
        frames { player.viewModel.exercise.completedBreaths > 0 }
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
        assertTrue(dialog.findViewById<View>(R.id.closeImageView).width < title.width)
        assertTrue((title.parent as View).background != null)
    }

    @Test
    fun theFloatingProfileIsBackAfterBackFromThePlayer() {
        val app = home(paused = true)
        app.player(app.today().first().title())
        app.frames { !app.activity.binding.floatingContainer.contentLayout.isVisible }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.frames { app.activity.binding.floatingContainer.contentLayout.isVisible }
        assertTrue(app.activity.binding.floatingContainer.contentLayout.isVisible)
    }

    @Test
    fun aFinishedPracticeMarksItsTodayCardAndShowsInRecent() {
        val app = home(paused = true)
        val title = app.today().first().title()
        app.finish(title)
        app.frames { app.today().any { it.title() == title && it.findViewById<View>(R.id.completeImageView).isVisible } }
        assertTrue(app.card(title).findViewById<View>(R.id.completeImageView).isVisible)

        app.activity.binding.floatingContainer.leadingImage.performClick()
        app.activity.findViewById<TabLayout>(R.id.shortcutsTabLayout).getTabAt(1)!!.select()
        val recent = { app.activity.findViewById<RecyclerView>(R.id.shortcutsRecyclerView).children.map { it.title() }.toList() }
        app.frames { recent().isNotEmpty() }
        assertEquals(listOf(title), recent())
        // a second tap closes the shortcuts, the profile shows again
        app.activity.binding.floatingContainer.leadingImage.performClick()
        assertEquals(ProfileState.VISIBLE, app.activity.homeViewModel.profileState.value)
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

    @Test
    fun twoNewUsersWithDifferentAnswersGetDifferentItemsForToday() {
        LocalServer.start()
        freshViewModelFactory()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the login screen's Facebook SDK, as the OS starts it
        FirebaseAuth.getInstance().signOut()
        var controller = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        val relaxed = todayAfterTheWizard(controller.get(), R.id.relaxedContainer)
        // logged out the user's way (Me, Settings, Log out): the app starts over in a new activity
        val me = controller.get()
        me.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.MeFragment
        turnUntil { me.findViewById<View>(R.id.editButton)?.isAttachedToWindow == true }
        me.findViewById<View>(R.id.editButton).performClick()
        turnUntil { me.findViewById<View>(R.id.logoutTextView)?.isAttachedToWindow == true }
        me.findViewById<View>(R.id.logoutTextView).performClick()
        turnUntil { shadowOf(me).peekNextStartedActivity() != null }
        val restart = shadowOf(me).nextStartedActivity
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(PrideVexActivity::class.java, restart).setup()
        val asleep = todayAfterTheWizard(controller.get(), R.id.asleepContainer)
        controller.pause().stop().destroy()

        assertNotEquals(relaxed, asleep)
        assertTrue("the sleep practice for the one who wants to fall asleep: $asleep", asleep.any { it.startsWith("Wind Down") })
    }

    /** A new user through the welcome, the wizard (this first answer, the other pages as they open) and sign-up, then Home: today's cards' titles and times. */
    private fun todayAfterTheWizard(activity: PrideVexActivity, answer: Int): List<String> {
        val nav = activity.findNavController(R.id.rootFragmentContainerView)
        fun screen(destination: Int): View {
            turnUntil { nav.currentDestination?.id == destination && activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)
                ?.childFragmentManager?.primaryNavigationFragment?.let {
                    it.javaClass.name == (nav.currentDestination as FragmentNavigator.Destination).className && it.view?.isAttachedToWindow == true
                } == true }
            return activity.supportFragmentManager.findFragmentById(R.id.rootFragmentContainerView)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        }
        screen(R.id.WelcomeFragment).findViewById<View>(R.id.getStartedTextView).performClick()
        val pager = screen(R.id.WizardFragment).findViewById<ViewPager2>(R.id.wizardViewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        fun page(index: Int): View {
            turnUntil { pager.currentItem == index && pages.findViewHolderForAdapterPosition(index) != null }
            return pages.findViewHolderForAdapterPosition(index)!!.itemView
        }
        page(0).findViewById<View>(answer).performClick()
        for (index in 0..4) page(index).findViewById<View>(R.id.nextTextView).performClick()
        screen(R.id.LoginFragment).findViewById<View>(R.id.withEmailTextView).performClick()
        val form = screen(R.id.SignInUpFragment)
        form.findViewById<EditText>(R.id.emailEditText).setText("today${System.nanoTime()}@b.example")
        form.findViewById<EditText>(R.id.nameEditText).setText("Ann")
        form.findViewById<EditText>(R.id.passwordEditText).setText("secret12")
        form.findViewById<View>(R.id.signInUpTextView).performClick()
        screen(R.id.PaywallFragment).findViewById<View>(R.id.closeImageButton).performClick()
        val today = {
            activity.findViewById<RecyclerView>(R.id.homeContentRecyclerView)?.children
                ?.filter { it.findViewById<View>(R.id.optionDeleteImageView)?.isVisible == true }
                ?.map { it.title() + " " + it.findViewById<TextView>(R.id.subtitle1TextView).text }?.toList().orEmpty()
        }
        turnUntil { today().size == 3 }
        return today()
    }
}
