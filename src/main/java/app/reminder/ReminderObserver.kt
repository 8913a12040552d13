/*
 * Pushes view-model values into the create-reminder screen's binding, with one Observer per kind
 * of value, chosen by the constructor type. Each branch casts the untyped value to the type its
 * kind carries. Several branches compare the value with the current view state before writing, and
 * leave the view untouched when it already matches.
 */
package app.reminder

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.pridevex.android.databinding.FragmentCreateReminderBinding
import com.pridevex.android.R
import com.pridevex.android.presentation.create_reminder.CreateReminderFragment

/**
 * Type 0 sets the time title, 1 the name, 2 the day tints, 3 the tab styling, 4 the trash and
 * type-card visibility, 5 the day selection, 6 the selected tab, and any other type the time
 * picker.
 */
class ReminderObserver(private val fragment: CreateReminderFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                (t as Int).let { resId ->
                    (fragment.binding as FragmentCreateReminderBinding).timeTitle.setText(resId)
                }
            }
            1 -> {
                (t as String?).let { text ->
                    (fragment.binding as FragmentCreateReminderBinding).nameText.setText(text)
                }
            }
            2 -> {
                (t as ColorStateList?).let { colorStateList ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        // Every child of the days layout gets the same tint; a null list clears
                        // it.
                        for (i in 0 until daysConstraintLayout.childCount) {
                            daysConstraintLayout.getChildAt(i).backgroundTintList = colorStateList
                        }
                    }
                }
            }
            3 -> {
                (t as Int?)?.let { color ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        typeTabLayout.setSelectedTabIndicatorColor(color)
                        typeTabLayout.let { tabLayout ->
                            (tabLayout.layoutParams as FrameLayout.LayoutParams).apply {
                                // The height is reset from a dimension resource, and the params
                                // are reassigned so the layout picks up the change.
                                height = fragment.resources.getDimensionPixelSize(
                                    R.dimen.createReminderTabHeight
                                )
                                tabLayout.layoutParams = this
                            }
                        }
                    }
                }
            }
            4 -> {
                (t as Boolean?).let { showTrash ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        trashImageView.visibility = if (showTrash == true) View.VISIBLE else View.GONE
                        // Null hides both the trash icon and the type card. True shows only the
                        // trash icon, and false shows only the card and adds a new tab listener.
                        typeCardView.visibility = if (showTrash != false) View.GONE else View.VISIBLE
                        if (showTrash == false) {
                            typeTabLayout.addOnTabSelectedListener(
                                ReminderTabListener(fragment = fragment)
                            )
                        }
                    }
                }
            }
            5 -> {
                (t as List<String>?).let { daysState ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        daysConstraintLayout.children.forEach {
                            // A chip is selected exactly when its tag appears in the emitted list.
                            it.isSelected = daysState!!.contains(it.tag)
                        }
                    }
                }
            }
            6 -> {
                (t as Int?)?.let { tabIndex ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        // Selects a tab only when the index differs from the current one; an
                        // out-of-range index finds no tab and does nothing.
                        if (typeTabLayout.selectedTabPosition != tabIndex) {
                            typeTabLayout.getTabAt(tabIndex)?.select()
                        }
                    }
                }
            }
            else -> {
                (t as Pair<Int, Int>?)?.let { (hour, min) ->
                    (fragment.binding as FragmentCreateReminderBinding).apply {
                        // Both fields are written only if either differs; for example, 8:30
                        // against a picker showing 8:00 sets both the hour and the minute.
                        if (timePicker.hour != hour || timePicker.minute != min) {
                            timePicker.hour = hour
                            timePicker.minute = min
                        }
                    }
                }
            }
        }
    }

}
