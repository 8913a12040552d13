/*
 * Fills the tabs of a TabLayout from a list of interval items. Each tab's custom view gets the
 * item's text and up to two icons, and a layout-change listener is attached to the last visible
 * element of the row. The tabs and their custom views must already exist before setupIntervals is
 * called, one tab per item.
 */
package com.pridevex.android.presentation.exercise.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.breath.IntervalsLayoutListener
import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.model.UiPlayerTabItem
import com.google.android.material.tabs.TabLayout
import app.extensions.AppUtils

class IntervalsTabLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    fun setupIntervals(intervals: List<UiPlayerTabItem>) {
        // Tabs are matched to items by index, so the counts must agree. For example, 3 tabs and 2
        // items throws before any tab is touched.
        if (tabCount != intervals.size) {
            throw IllegalArgumentException("tabCount($tabCount) must be equal to intervals size(${intervals.size}")
        }
        intervals.forEachIndexed { index, interval ->
            val tab = getTabAt(index)!!
            // Each tab needs a custom ConstraintLayout view holding the three ids below. A tab
            // without a custom view fails here with a NullPointerException.
            val tabView = tab.customView!! as ConstraintLayout
            val nameTextView = tabView.findViewById<TextView>(R.id.nameTextView)
            val firstIconImageView = tabView.findViewById<ImageView>(R.id.firstImageView)
            val secondIconImageView = tabView.findViewById<ImageView>(R.id.secondImageView)
            nameTextView.text = interval.text
            // Visibility is set on every call, not only when an icon exists, so a reused tab whose
            // item has lost its icon hides the old image.
            firstIconImageView.isVisible = interval.firstIconRes != null
            interval.firstIconRes?.let { iconRes ->
                firstIconImageView.setImageDrawable(AppUtils.getDrawable(context, iconRes))
            }
            secondIconImageView.isVisible = interval.secondIconRes != null
            interval.secondIconRes?.let { iconRes ->
                secondIconImageView.setImageDrawable(AppUtils.getDrawable(context, iconRes))
            }
            // Anchor the layout listener to the second icon when it is shown, otherwise to the name
            val targetView = if (secondIconImageView.isVisible) {
                secondIconImageView
            } else {
                nameTextView
            }
            // isVisible was set just above, so the second icon is chosen exactly when
            // secondIconRes is non-null.
            targetView.addOnLayoutChangeListener(IntervalsLayoutListener(targetView, tabView, this))
        }
    }
}
