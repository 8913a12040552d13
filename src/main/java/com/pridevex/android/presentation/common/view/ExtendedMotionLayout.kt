package com.pridevex.android.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pridevex.android.R

/**
 * Extended MotionLayout with various improvements.
 */
class ExtendedMotionLayout : MotionLayout, MotionLayout.TransitionListener {
	companion object {
		const val DEFAULT_VALUE = 0
	}

	/**
	 * The listener that gets called when the state is restored.
	 */
	interface RestoreListener {
		/**
		 * Gets called when the state is restored.
		 *
		 * @param transitionStart The transition start variable.
		 * @param transitionEnd The transition end variable.
		 * @param transitionSaved `true` if the transition start and end values were saved, `false` if they were not.
		 */
		fun onRestore(transitionStart: Int, transitionEnd: Int, transitionSaved: Boolean)
	}

	/**
	 * The saved state. Saves the transition state.
	 */
	class SavedState(val baseState: Parcelable?, val startState: Int, val endState: Int, val progress: Float) : Parcelable {
		companion object CREATOR : Parcelable.Creator<SavedState> {
			override fun createFromParcel(parcel: Parcel): SavedState {
				// Fields are read in the order writeToParcel writes them: base state, start, end,
				// progress.
				return SavedState(parcel.readParcelable(SavedState::class.java.classLoader), parcel.readInt(), parcel.readInt(), parcel.readFloat())
			}

			override fun newArray(size: Int): Array<SavedState?> {
				return arrayOfNulls(size)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(baseState, flags)
			out.writeInt(startState)
			out.writeInt(endState)
			out.writeFloat(progress)
		}
	}

	/**
	 * The restore listener.
	 */
	var restoreListener: RestoreListener? = null

	/**
	 * Whether to save and restore the transition state or not.
	 */
	var saveStateEnabled = false

	/**
	 * Whether to apply click control for child elements with the tag `applyClickControl` or not.
	 */
	var applyClickControl = true

	/**
	 * Initializes the extended motion layout.
	 *
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 */
	constructor(context: Context): this(context, null, 0)

	/**
	 * Initializes the extended motion layout.
	 *
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 * @param attrs The attributes of the XML tag that is inflating the view.
	 */
	constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

	/**
	 * Initializes the extended motion layout.
	 *
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 * @param attrs The attributes of the XML tag that is inflating the view.
	 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
	 */
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
		addTransitionListener(this)

		if (attrs != null) {
			val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExtendedMotionLayout)
			applyClickControl = attributes.getBoolean(0, true)

			attributes.recycle()
		}
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		if (state is SavedState) {
			super.onRestoreInstanceState(state.baseState)

			val startState = state.startState
			val endState = state.endState

			// A value of -1 means no state was saved for that end. The progress is only restored
			// when both ends are known.
			if (startState != -1 && endState != -1) {
				setTransition(startState, endState)
				progress = state.progress
			} else if (startState != -1) {
				transitionToState(startState)
			} else if (endState != -1) {
				transitionToState(endState)
			}

			// The listener gets the saved values unchanged, including any -1.
			restoreListener?.onRestore(state.startState, state.endState, true)
		}
		else {
			super.onRestoreInstanceState(state)

			restoreListener?.onRestore(-1, -1, false)
		}
	}

	override fun onSaveInstanceState(): Parcelable? {
		return if (saveStateEnabled) {
			// targetPosition is saved as the progress, so it is restored as the transition's
			// progress.
			SavedState(super.onSaveInstanceState(), startState, endState, targetPosition)
		} else {
			super.onSaveInstanceState()
		}
	}

	override fun onFinishInflate() {
		super.onFinishInflate()

		// Runs after inflation so the tagged children exist when their alpha is checked.
		if (applyClickControl) {
			updateClickControl(this, null)
		}
	}

	override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
		// Rechecked on each completed transition because the alpha of tagged views may have
		// changed.
		if (applyClickControl) {
			updateClickControl(this, null)
		}
	}

	override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

	}

	override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {

	}

	override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

	}

	@SuppressLint("ClickableViewAccessibility")
	private fun updateClickControl(viewParent: ViewGroup, enabled: Boolean?) {
		viewParent.children.filter {
			it.tag == "applyClickControl"
		}.forEach {
			// At the top level a view is enabled unless fully transparent. Nested views inherit
			// their tagged parent's value.
			var clickEnabled = enabled ?: (it.alpha != 0f)

			if (it is ViewPager2) {
				it.isUserInputEnabled = clickEnabled
			}
			else if (it is TabLayout) {
				(it.children.first() as ViewGroup).children.forEach {
					// Returning true consumes touches, so tabs ignore input while disabled.
					it.setOnTouchListener { _, _ -> !clickEnabled }
				}
			}
			else if (it is ViewGroup) {
				// Only children of this group that carry the tag are updated.
				updateClickControl(it, clickEnabled)
			}
			else {
				it.isClickable = clickEnabled
				it.isFocusable = clickEnabled
			}
		}
	}
}
