/*
 * Runs AddMoreFragment in a signed-in session from SignedInApp, which is closed after each test.
 * One test taps the first content card and checks the arguments handed to CreateReminderFragment.
 * The other taps the Sleep entry in the categories row and checks that the list narrows to its two
 * items.
 */
package com.pridevex.android.presentation.add_more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp
import testing.turnUntil

/** Picking content to schedule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddMoreFragmentTest {
    private lateinit var app: SignedInApp

    @Before
    fun start() {
        app = SignedInApp()
    }

    @After
    fun finish() = app.close()

    @Test
    fun pickedExerciseOpensCreateReminderForItFromAddMore() {
        app.nav.navigate(R.id.toAddMoreFragment)
        val list = app.screen<AddMoreFragment>().binding.contentRecyclerView
        // The first row has a view holder only after the list has loaded and laid out.
        turnUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.containerCardView).performClick()
        turnUntil { app.nav.currentDestination?.id == R.id.CreateReminderFragment }
        // Arguments of the back stack entry just navigated to.
        val args = app.nav.currentBackStackEntry!!.arguments!!
        assertEquals("ex-box-breathing", args.getString("exerciseId"))
        // The flag marks that the pick came from Add More.
        assertTrue(args.getBoolean("isFromAddMore"))
    }

    @Test
    fun aCategoryTickedInTheRowNarrowsTheListsToIt() {
        app.nav.navigate(R.id.toAddMoreFragment)
        val screen = app.screen<AddMoreFragment>()
        // Reads the titles of the rows attached to the RecyclerView, not the whole adapter.
        val titles = { screen.binding.contentRecyclerView.children.map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }.toList() }
        // The scroll view's first child holds the category TextViews; the row reads as empty until
        // it exists.
        val row = { (screen.binding.categoriesScrollView.getChildAt(0) as? ViewGroup)?.children.orEmpty().map { it as TextView } }
        // Waits for more than two titles and a Sleep entry, so the click narrows a full list.
        turnUntil { titles().size > 2 && row().any { it.text == "Sleep" } }
        row().first { it.text == "Sleep" }.performClick()
        turnUntil { titles().size == 2 }
        // Both Sleep items, in the order they are laid out.
        assertEquals(listOf("Wind Down", "Deep Rest"), titles())
    }
}
