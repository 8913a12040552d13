package com.pridevex.android.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * Number picker whose child views are replaced with a single TextView once it is laid out.
 */
open class ExtendedNumberPicker : NumberPicker {

	/**
	 * Initializes the extended number picker.
	 */
	constructor(context: Context): this(context, null)

	/**
	 * Initializes the extended number picker.
	 */
	constructor(c: Context, attrs: AttributeSet?): super(c, attrs) {
		// Child views, including the number picker's own input field, never take focus.
		descendantFocusability = FOCUS_BLOCK_DESCENDANTS

		// Usually false in the constructor, so the swap waits for the first layout.
		if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
			// Clear and replace child views with a single TextView
			removeAllViews()
			addView(TextView(c))
		}
		else {
			// Clear and replace child views with a single TextView after the next layout
			addOnLayoutChangeListener(object : OnLayoutChangeListener {
				override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
				                            bottom: Int, oldLeft: Int, oldTop: Int,
				                            oldRight: Int, oldBottom: Int) {
					// Stop listen for future layout changes
					v.removeOnLayoutChangeListener(this)

					// The view has now been laid out, remove all
					// child views and replace with a TextView
					removeAllViews()
					addView(TextView(c))
				}
			})
		}
	}
}
