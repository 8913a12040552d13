package com.pridevex.android.presentation.common.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.TransitionDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import java.util.ArrayList
import kotlin.math.roundToInt
import com.pridevex.android.R

/**
 * A view that displays a configurable number of dots, one of which can be selected.
 */
class DotIndicatorView : LinearLayout {
	companion object {
		/**
		 * When set to this type, all dots use [notSelectedColor] and the selected dot
		 * cross-fades to [selectedColor]. When another dot is selected, the current dot fades back.
		 */
		const val TYPE_SELECTED_DOT_ONLY = 0

		/**
		 * When set to this type, the selected dot will be animated - growing in size and fading in.
		 * When another dot is selected, the current dot will shrink down in size and the new one grown.
		 * All dots use [dotColor].
		 */
		const val TYPE_SELECTED_DOT_ANIMATED = 1
	}

	/**
	 * The color of the selected dot.
	 */
	var selectedColor = Color.BLACK

	/**
	 * The color of the unselected dot.
	 */
	var notSelectedColor = Color.WHITE

	/**
	 * The diameter of the dot in pixels.
	 */
	var dotSize = 0

	/**
	 * The space between dots in pixels.
	 */
	var dotSpace = 0

	/**
	 * The alpha level of unselected dots. Used only when [type] = [TYPE_SELECTED_DOT_ANIMATED].
	 */
	var dotAlphaNotSelected = 0.5f

	/**
	 * The alpha level of the selected dot. Used only when [type] = [TYPE_SELECTED_DOT_ANIMATED].
	 */
	var dotAlphaSelected = 1f

	/**
	 * The color of the dots. Used only when [type] = [TYPE_SELECTED_DOT_ANIMATED].
	 */
	var dotColor = Color.BLACK

	/**
	 * The factor by which the selected dot is enlarged compared to unselected dots.
	 */
	var dotExpandFraction = 1.5f

	/**
	 * The type of the dot indicator (see [TYPE_SELECTED_DOT_ONLY] and [TYPE_SELECTED_DOT_ANIMATED]).
	 */
	var type = 0

	/**
	 * The duration for all animations.
	 */
	private val animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

	/**
	 * The index of the currently selected dot. `-1` if no dot is currently selected.
	 */
	var currentPosition = -1
		private set

	/**
	 * Initializes the dot indicator view.
	 */
	constructor(context: Context) : this(context, null, 0)

	/**
	 * Initializes the dot indicator view.
	 */
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	/**
	 * Initializes the dot indicator view.
	 */
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER

		// In the layout editor, three dots are shown as a preview.
		if (isInEditMode) {
			dotSize = 100
			dotSize = 20
			setDots(3)
		}

		if (attrs != null) {
			val attributes = context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView)
			selectedColor = attributes.getColor(9, Color.BLACK)
			notSelectedColor = attributes.getColor(8, Color.WHITE)
			dotSize = attributes.getDimensionPixelSize(5, 0)
			dotSpace = attributes.getDimensionPixelSize(6, 0)
			dotAlphaSelected = attributes.getFloat(1, 1f)
			dotAlphaNotSelected = attributes.getFloat(0, 0.5f)
			dotExpandFraction = attributes.getFloat(4, 1.5f)
			type = attributes.getInt(7, TYPE_SELECTED_DOT_ONLY)
			dotColor = attributes.getColor(2, Color.BLACK)
			// Called after the type, colors and sizes are read, because the dots are built from
			// those values.
			setDots(attributes.getInt(3, 0))

			attributes.recycle()
		}
	}

	/**
	 * Sets the dots.
	 *
	 * @param dots The number of dots to display.
	 * @param position The dot index that's currently selected. Must be between 0 and N (where N is the number of dots).
	 */
	fun setDots(dots: Int, position: Int) {
		setDots(dots)
		setCurrent(position)
	}

	/**
	 * Sets the dots.
	 *
	 * @param dots The new number of dots.
	 */
	fun setDots(dots: Int) {
		// Returns early when the count is unchanged, so existing dots keep the colors, size and
		// alpha they were built with, and the selection is kept.
		if (dots == childCount) return

		this.removeAllViews()
		currentPosition = -1

		if (dots > 0) {
			var i = 0
			val s = dots
			while (i < s) {
				i++

				val view = View(context)
				if (type == TYPE_SELECTED_DOT_ANIMATED) {
					view.alpha = dotAlphaNotSelected
					view.background = createDotDrawable(dotColor)
				}
				else {
					view.background = createDotDrawable(notSelectedColor)
				}

				// Each dot is dotSize square with dotSpace on both sides, so neighbouring dots sit
				// 2 * dotSpace apart.
				val params = LayoutParams(dotSize, dotSize)
				params.setMargins(dotSpace, 0, dotSpace, 0)
				view.layoutParams = params

				this.addView(view)
			}
		}
	}

	/**
	 * Sets the current position.
	 *
	 * @param position The new position.
	 */
	fun setCurrent(position: Int) {
		// Out-of-range positions and reselecting the current dot are ignored, so no animation runs
		// for them.
		if (position >= childCount || position < 0) return
		if (currentPosition == position) return

		if (type == TYPE_SELECTED_DOT_ANIMATED) {
			val animatorSet = AnimatorSet()
			// For example, dotSize 20 and dotExpandFraction 1.5 give an expanded size of 30
			// pixels.
			val expandedDotSize = (dotSize * dotExpandFraction).roundToInt()

			val animators = ArrayList<Animator>()
			// With no previous selection (-1), only the new dot is animated.
			if (currentPosition >= 0) {
				animators.add(createSizeAnimator(getChildAt(currentPosition), expandedDotSize, dotSize))
				animators.add(createAlphaAnimator(getChildAt(currentPosition), dotAlphaSelected, dotAlphaNotSelected))
			}
			animators.add(createSizeAnimator(getChildAt(position), dotSize, expandedDotSize))
			animators.add(createAlphaAnimator(getChildAt(position), dotAlphaNotSelected, dotAlphaSelected))
			animatorSet.playTogether(animators)
			animatorSet.start()
		}
		else {
			val count = childCount
			// The previous dot only fades back if its index still falls within the current
			// children.
			if (currentPosition in 0..(count -1)) {
				// A fresh drawable is built for each crossfade because the view's background is
				// replaced by the transition.
				crossFade(getChildAt(currentPosition), createDotDrawable(selectedColor), createDotDrawable(notSelectedColor))
			}

			crossFade(getChildAt(position), createDotDrawable(notSelectedColor), createDotDrawable(selectedColor))
		}

		// Updated after the animations are set up, so the branches above still see the previous
		// selection.
		currentPosition = position
	}

	/**
	 * Creates an animator that animates the size of a view to the specified value.
	 */
	private fun createSizeAnimator(view: View, startSize: Int, endSize: Int): ValueAnimator {
		val animator = ValueAnimator.ofInt(startSize, endSize)
		animator.addUpdateListener {
			// Only the width is animated and the height stays dotSize, so an expanded dot becomes
			// a pill with rounded ends.
			view.layoutParams.width = it.animatedValue as Int
			view.requestLayout()
		}
		animator.duration = animationDuration.toLong()
		return animator
	}

	/**
	 * Creates an animator that animates the alpha of a view to the specified value.
	 */
	private fun createAlphaAnimator(view: View, startAlpha: Float, endAlpha: Float): ValueAnimator {
		val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
		animator.addUpdateListener {
			view.alpha = it.animatedValue as Float
		}
		animator.duration = animationDuration.toLong()
		return animator
	}

	/**
	 * Crossfades between the two specified drawables.
	 */
	private fun crossFade(view: View, fromDrawable: Drawable, toDrawable: Drawable) {
		// Shows the first layer at first, then fades to the second over animationDuration
		// milliseconds.
		val transition = TransitionDrawable(arrayOf(fromDrawable, toDrawable))

		view.background = transition

		transition.startTransition(animationDuration)
	}

	/**
	 * Creates a circle drawable instance.
	 */
	private fun createDotDrawable(color: Int): Drawable {
		val outerRadius = dotSize / 2f
		// Eight values give an x and y radius for each of the four corners. Half of dotSize makes
		// a square dot a circle.
		val radii = floatArrayOf(outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius, outerRadius)

		val shapeDrawable = ShapeDrawable(RoundRectShape(radii, null, null))
		shapeDrawable.paint.color = color

		return shapeDrawable
	}
}
