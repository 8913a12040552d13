/*
 * Runs the activity for a user who is already signed in, with a cached session and a named record
 * on the backend. It checks the home list on return, favouriting a card, Discover's search, Me's
 * leaderboard periods and a link that opens the player. signedIn sets all of this up before each
 * test, and each test then launches a fresh activity and polls with turnUntil until the state it
 * needs appears. Extension helpers find the nav controller, count a list's adapter rows, wait for
 * home to load and select a bottom tab; every controller is kept so finish can destroy it.
 */
package com.pridevex.android.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import app.realtime.fetch.LocalCacheRepositoryImpl
import com.pridevex.android.data.model.local.UserEntity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testing.await
import testing.composeTexts
import testing.texts
import testing.turnUntil
import java.time.Duration

/** A signed-in user's tabs and links, from the activity (the shortcuts panel's Recent, today's completion and Levels' breaths, reached by finishing a practice: HomeTodayTest; Me's stats from practices: PracticeCompletionTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabsTest {
    /**
     * Every launched controller, kept so that finish can destroy it.
     */
    private val started = mutableListOf<ActivityController<PrideVexActivity>>()
    private lateinit var uid: String
    /**
     * A getter, so each use fetches the root reference from the current FirebaseDatabase instance.
     */
    private val db get() = FirebaseDatabase.getInstance().reference

    @Before
    fun signedIn() {
        LocalServer.start()
        // nanoTime makes each test's email unique. The created user is signed in, and its uid keys
        // the database paths below.
        uid = await { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("tabs${System.nanoTime()}@b.example", "secret1")) }.user!!.uid
        await { LocalCacheRepositoryImpl().saveUser(UserEntity(uid)) } // a returning user: the session cached
        await { Tasks.await(db.child("Users/$uid/properties/info/name").setValue("Tabs")) } // and their record, which links read
    }

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // Compose's frames, as SignedInApp.close draws them
    }

    /**
     * ACTION_MAIN by default, as a launcher start would use; a test passes a VIEW intent instead
     * to open a link.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(PrideVexActivity::class.java, intent).setup().also { started += it }.get()

    /**
     * Depth-first search that returns the first EditText at or below this view, or null if there
     * is none. It finds the search box inside the Discover list.
     */
    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }
    private fun PrideVexActivity.nav() = findNavController(R.id.rootFragmentContainerView)
    /**
     * Returns 0 when the list or its adapter is absent, so a poll can begin before the screen is
     * built.
     */
    private fun PrideVexActivity.rows(id: Int) = findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0
    /**
     * Home counts as loaded once its list has more than 3 rows.
     */
    private fun PrideVexActivity.home(): PrideVexActivity = apply { turnUntil { rows(R.id.homeContentRecyclerView) > 3 } }
    /**
     * Setting the selected item id switches tabs the way a tap on it would.
     */
    private fun PrideVexActivity.tab(id: Int) = apply { findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = id }

    @Test
    fun homeShowsItsContentAgainOnReturn() {
        val activity = launch().home()
        // The row count before leaving is the target: going back must restore exactly this count.
        val before = activity.rows(R.id.homeContentRecyclerView)
        activity.nav().navigate(R.id.toLevelsFragment)
        turnUntil { activity.nav().currentDestination?.id == R.id.LevelsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        turnUntil { activity.rows(R.id.homeContentRecyclerView) == before }
        assertEquals(before, activity.rows(R.id.homeContentRecyclerView))
    }

    @Test
    fun favouritingATodayCardFromHomeStoresIt() {
        val activity = launch().home()
        val list = activity.findViewById<RecyclerView>(R.id.homeContentRecyclerView)
        turnUntil { list.findViewById<View>(R.id.optionFavoriteImageView) != null }
        turnUntil(2000) { false } // a card bound again while its toggle plays drops the toggle: let the list settle
        list.findViewById<View>(R.id.optionFavoriteImageView).performClick()
        // A lambda, so each poll reads the user's favourite exercises from the backend again,
        // keeping their String values.
        val favourites = { await { Tasks.await(db.child("Users/$uid/favorites/exercises").get()) }.children.mapNotNull { it.getValue(String::class.java) } }
        turnUntil { favourites().isNotEmpty() }
        // A stored favourite is an exercise id, which starts with "ex-".
        assertTrue(favourites().first().startsWith("ex-"))
    }

    @Test
    fun discoverSearchFiltersTheList() {
        val activity = launch().home().tab(R.id.DiscoverFragment)
        turnUntil { activity.rows(R.id.discoverContentRecyclerView) > 3 }
        val all = activity.rows(R.id.discoverContentRecyclerView)
        val list = activity.findViewById<RecyclerView>(R.id.discoverContentRecyclerView)
        // Typing into the search box inside the list should lower the row count below the
        // unfiltered total.
        list.editText()!!.setText("box")
        turnUntil { activity.rows(R.id.discoverContentRecyclerView) < all }
        assertTrue(activity.rows(R.id.discoverContentRecyclerView) < all)
        // the results' header names the word searched
        turnUntil { "Search exercises by “box”" in list.texts() }
        assertTrue("Search exercises by “box”" in list.texts())
    }

    @Test
    fun meSwitchesItsLeaderboardByTheWordOfEachPeriod() {
        val activity = launch().home().tab(R.id.MeFragment)
        // A lambda that re-reads the leaderboard's Compose texts on each poll, or gives an empty
        // list while it is absent.
        val list = { activity.findViewById<View>(R.id.leaderboard)?.composeTexts().orEmpty() }
        // single fails unless exactly one view shows that period's word.
        val tap = { word: String -> ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.single().performClick() }
        turnUntil { "7210" in list() } // the month's leaders first
        tap("This week")
        turnUntil { "1840" in list() }
        assertTrue("1840" in list())
        tap("All time")
        turnUntil { "7210" in list() }
        assertTrue("7210" in list())
    }

    @Test
    fun aLinkOpensItsScreenFromTheActivitysIntent() {
        // frames come when the clock reaches them, as on a display: the player's animations would else run the clock on forever
        ShadowChoreographer.setPaused(true)
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/exercise/box-breathing")))
        // Waits until the VIEW intent's URL has led navigation to the player.
        turnUntil { activity.nav().currentDestination?.id == R.id.ExercisePlayerFragment }
        assertEquals(R.id.ExercisePlayerFragment, activity.nav().currentDestination?.id)
    }
}
