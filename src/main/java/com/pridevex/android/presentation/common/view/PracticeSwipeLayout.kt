/*
 * Adds three things to the base swipe layout: it hides the side panel being dragged over, recolors
 * a target view to match the action being revealed, and changes how the view slides back. Touch
 * events go to the superclass first, and this class reacts only when the superclass consumes them.
 * It reads the drag view's x offset, turns it into a direction code and recolors only when that
 * code changes. The target view is found by id after inflation and starts fully transparent.
 */
package com.pridevex.android.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.pridevex.android.R
import app.dispatch.CallbackDispatcher

@SuppressLint("CustomViewStyleable")
class PracticeSwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeLayout(context, attrs) {

    companion object {
        const val NONE = 0
    }

    private var lastDirection: Int? = null

    /**
     * A value of -1 means no target view id was given, and then no view is tinted.
     */
    private var targetViewId: Int = -1

    private var tintTarget: View? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
        try {
            targetViewId =
                typedArray.getResourceId(1, -1)
        } finally {
            typedArray.recycle()
        }

        listener = CallbackDispatcher(this)
    }

    /**
     * Does nothing while an animation to the end is running; otherwise it slides the drag view
     * back to x 0 and keeps its current top.
     */
    override fun animateToStart() {
        if (mAnimatingToEnd) return

        mDragHelper.smoothSlideViewTo(mDragView, 0, mDragView.top)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onFinishInflate() {
        if (targetViewId != -1) {
            tintTarget = findViewById(targetViewId)
        }
        tintTarget?.alpha = 0F
        super.onFinishInflate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumed events return true and unconsumed ones return false, as reported by the
        // superclass.
        if (super.onTouchEvent(event)) {
            val xOffset = mDragView?.x ?: 0F
            val currentDirection = swipeDirection(xOffset)
            // Example: an offset of -150 hides the first layout and leaves the second visible,
            // while any offset between -100 and 100 keeps both visible.
            mFirstLayout?.visibility = if (xOffset < -100F) View.INVISIBLE else View.VISIBLE
            mSecondLayout?.visibility = if (xOffset > 100F) View.INVISIBLE else View.VISIBLE

            // Recomputing only when the direction changes means repeated moves in one direction do
            // not reset the tint.
            if (lastDirection == null || currentDirection != lastDirection) {
                lastDirection = currentDirection
                val tintColor = when (currentDirection) {
                    // When dragged left, the tint comes from the first visible child of the second
                    // layout. When dragged right, it comes from the last visible child of the
                    // first layout.
                    1 -> {
                        val secondViewGroup = mSecondLayout as ViewGroup?
                        val visibleChild =
                            secondViewGroup?.children?.firstOrNull { it.visibility == View.VISIBLE }
                        visibleChild?.backgroundTintList
                    }
                    2 -> {
                        val firstViewGroup = mFirstLayout as ViewGroup?
                        val visibleChild =
                            firstViewGroup?.children?.lastOrNull { it.visibility == View.VISIBLE }
                        visibleChild?.backgroundTintList
                    }
                    else -> null
                }
                // A null tint, for example when the view has not moved, leaves the target's
                // previous tint in place.
                tintTarget?.run {
                    tintColor?.let {
                        backgroundTintList = it
                    }
                }
            }
            return true
        }
        return false
    }

    // 2 when dragged to the right, 1 when dragged to the left, -1 when not moved
    fun swipeDirection(xOffset: Float): Int {
        return when {
            xOffset > 0 -> 2
            xOffset < 0 -> 1
            else -> -1
        }
    }
}
