/*
 * Lets a row slide sideways to uncover action views beneath it. The last child is the moving row,
 * and up to two earlier children are pinned to the start and end edges. A ViewDragHelper drives
 * both touch drags and programmatic slides. DragCallback clamps the row between the two reveal
 * offsets and, on release, picks open or closed by distance or fling speed. computeScroll steps
 * each slide, and when the helper goes idle onSettled works out the resting side and notifies both
 * listeners once per change.
 */
package com.pridevex.android.presentation.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.pridevex.android.R;

/**
 * Holds two action layouts under a drag view (the last child). Dragging the drag view to the right
 * reveals the first layout (its first child, at the start); dragging it to the left reveals the
 * second layout (its second child, at the end).
 */
public class SwipeLayout extends FrameLayout {

    /** Called when the drag view settles open (direction 1 = left, 2 = right) or closed. */
    public interface SwipeListener {
        default void onSwipeOpened(int position, boolean fromUser) {
        }

        default void onClose() {
        }
    }

    /**
     * These are bit values, so LEFT | RIGHT (3) allows both sides, which is the default when the
     * styleable attribute at index 0 is absent. The same values name the opened side passed to
     * listeners.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    protected ViewDragHelper mDragHelper;
    protected View mDragView;
    protected View mFirstLayout;
    protected View mSecondLayout;
    /**
     * True from animateToEnd until the slide settles; cleared by animateToStart, by a slide with
     * nothing to move, and in onSettled.
     */
    protected boolean mAnimatingToEnd;

    /** Bit flags of the allowed drag directions: LEFT (1) and RIGHT (2); 0 disables swiping. */
    private int swipeDirections;
    private SwipeListener listener;
    private SwipeListener swipeListener;
    /**
     * The side reported last, LEFT, RIGHT or 0 for closed; listeners hear only when a settle
     * changes it.
     */
    private int openedDirection;
    /**
     * Set when the user lets go of the row and cleared at the next settle, it becomes the fromUser
     * argument of onSwipeOpened.
     */
    private boolean releasedByUser;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
        swipeDirections = typedArray.getInt(0, LEFT | RIGHT);
        typedArray.recycle();
        mDragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public int getSwipeDirections() {
        return swipeDirections;
    }

    public void setSwipeDirections(int swipeDirections) {
        this.swipeDirections = swipeDirections;
    }

    public SwipeListener getListener() {
        return listener;
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public SwipeListener getSwipeListener() {
        return swipeListener;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /** Slides the drag view back to x 0, hiding both action layouts. */
    public void animateToStart() {
        mAnimatingToEnd = false;
        // Needs the drag view, so this is only valid after inflation with at least one child; a
        // true result means motion is pending and computeScroll carries it on.
        if (mDragHelper.smoothSlideViewTo(mDragView, 0, mDragView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Slides the drag view open so the action layout on the given side is fully shown. */
    public void animateToEnd(int direction) {
        mAnimatingToEnd = true;
        if (mDragHelper.smoothSlideViewTo(mDragView, openLeft(direction), mDragView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // smoothSlideViewTo returns false when there is nothing to move, e.g. the row already
            // sits at the open offset, so no animation is under way.
            mAnimatingToEnd = false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // The drag view is the topmost child; with two children the first is the only action
        // layout, and only a third child makes child 1 the second layout.
        mDragView = count > 0 ? getChildAt(count - 1) : null;
        mFirstLayout = count > 1 ? getChildAt(0) : null;
        mSecondLayout = count > 2 ? getChildAt(1) : null;
        if (mFirstLayout != null) {
            ((LayoutParams) mFirstLayout.getLayoutParams()).gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        if (mSecondLayout != null) {
            ((LayoutParams) mSecondLayout.getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A relayout puts the drag view back at 0; the current offset is kept across it.
        int offset = mDragView != null ? mDragView.getLeft() - getPaddingLeft() : 0;
        super.onLayout(changed, left, top, right, bottom);
        // Example: a row dragged to -120 is put back at the padding by super.onLayout and shifted
        // by -120 again, so an open row stays open.
        if (mDragView != null && offset != 0) {
            mDragView.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mDragView != null && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragView == null) return false;
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int openLeft(int direction) {
        if ((swipeDirections & direction) == 0) return 0;
        if (direction == LEFT) {
            // A left drag shows the second layout, so the row stops at minus its width, e.g. -200
            // for a 200-wide layout; a disabled side or a missing layout gives 0.
            return mSecondLayout != null ? -mSecondLayout.getWidth() : 0;
        }
        return mFirstLayout != null ? mFirstLayout.getWidth() : 0;
    }

    private void onSettled() {
        mAnimatingToEnd = false;
        int x = mDragView.getLeft() - getPaddingLeft();
        int direction = x < 0 ? LEFT : x > 0 ? RIGHT : 0;
        // A slide that ends where it started, such as a short drag snapping back shut, sends no
        // callback.
        if (direction == openedDirection) {
            releasedByUser = false;
            return;
        }
        openedDirection = direction;
        for (SwipeListener l : new SwipeListener[]{listener, swipeListener}) {
            if (l == null) continue;
            if (direction == 0) {
                l.onClose();
            } else {
                l.onSwipeOpened(direction, releasedByUser);
            }
        }
        releasedByUser = false;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mDragView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Example: with padding 0, a first layout 150 wide and a second 200 wide, the row is
            // held within -200..150.
            int min = getPaddingLeft() + openLeft(LEFT);
            int max = getPaddingLeft() + openLeft(RIGHT);
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Total travel, 350 in the example above; ViewDragHelper checks horizontal touch slop
            // only when this is above 0.
            return openLeft(RIGHT) - openLeft(LEFT);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            releasedByUser = true;
            int x = releasedChild.getLeft() - getPaddingLeft();
            // Past half of the revealed layout's width (or flung outwards) it opens, otherwise it
            // closes.
            if (x < 0 && (x < openLeft(LEFT) / 2 || xvel < -mDragHelper.getMinVelocity() * 4)) {
                // Example with a 200-wide second layout: x -120 passes -100 and opens, while x -60
                // opens only on a leftward fling faster than four times the helper's minimum
                // velocity.
                animateToEnd(LEFT);
            } else if (x > 0 && (x > openLeft(RIGHT) / 2 || xvel > mDragHelper.getMinVelocity() * 4)) {
                animateToEnd(RIGHT);
            } else {
                animateToStart();
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mDragView != null) {
                // Reaching idle marks the end of a drag or slide; onSettled then reads where the
                // row came to rest.
                onSettled();
            }
        }
    }
}
