package com.pridevex.android.presentation.create_reminder

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R
import com.pridevex.android.presentation.add_more.AddMoreFragment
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
import testing.turnUntil
import java.util.Calendar

/** Editing a schedule item from its Today card on Home, which opens with its own days. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateReminderFragmentTest {
    /** The day tags, in the calendar's numbering from 1 (Sunday). */
    private val week = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
    private lateinit var app: SignedInApp

    @Before
    fun start() {
        app = SignedInApp()
    }

    @After
    fun finish() = app.close()

    private val home get() = app.activity.findViewById<RecyclerView>(R.id.homeContentRecyclerView)

    /** Whether an alarm is set for the reminder on a weekday (its calendar number). */
    private fun alarmOn(id: String, day: Int) = app.alarms.scheduledAlarms.any { shadowOf(it.operation).requestCode == "$id:$day".hashCode() }

    @Test
    fun droppingADayFromAReminderMovesItsAlarmOffThatDay() {
        // two days other than today, so that the habit shows among today's cards
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val (first, second) = (today + 1) % 7 + 1 to (today + 3) % 7 + 1
        // a habit of Box Breathing made from Home's Add more, every day but the first
        turnUntil { home?.findViewById<View>(R.id.addMoreTextView) != null }
        home.findViewById<View>(R.id.addMoreTextView).performClick()
        val picks = app.screen<AddMoreFragment>().binding.contentRecyclerView
        turnUntil { picks.findViewHolderForAdapterPosition(0) != null }
        picks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.containerCardView).performClick()
        val create = app.screen<CreateReminderFragment> { it.viewModel.reminderData != null }
        create.binding.daysConstraintLayout.findViewWithTag<View>(week[first - 1]).performClick()
        create.binding.saveTextView.performClick()

        // its Today card's Edit time
        val edits = { home?.children?.filter { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Box Breathing" }
            ?.mapNotNull { it.findViewById<View>(R.id.optionCreateHabitImageView)?.takeIf { edit -> edit.isVisible } }?.firstOrNull() }
        turnUntil { edits() != null }
        edits()!!.performClick()
        val edit = app.screen<CreateReminderFragment> { it.args.identifier != null }
        val id = edit.args.identifier!!
        turnUntil { alarmOn(id, today) && alarmOn(id, second) }
        val days = edit.binding.daysConstraintLayout
        val shown = { week.filter { days.findViewWithTag<View>(it).isSelected } }
        turnUntil { edit.viewModel.reminderData != null && shown() == week - week[first - 1] }
        assertEquals(week - week[first - 1], shown()) // the reminder opens with its own days
        days.findViewWithTag<View>(week[second - 1]).performClick()
        edit.binding.saveTextView.performClick()
        turnUntil { !alarmOn(id, second) }
        assertFalse(alarmOn(id, second))
        assertTrue(alarmOn(id, today))
    }
}
