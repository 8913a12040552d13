/*
 * Wraps any child views in a transparent card whose inflated frame holds them, with a shimmer
 * image layered above them. Children added from XML are sent into the inner frame, and only the
 * inflated root goes directly into the card. startShimmer runs an integer animation over the image
 * height, or, if the view has no size yet, hands the start to a layout listener.
 */
package com.pridevex.android.presentation.common.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.pridevex.android.databinding.ViewShimmerBinding
import com.pridevex.android.R
import app.ui.widget.ShimmerLayoutListener
import app.ui.widget.ShimmerUpdateListener

class ShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflating calls addView with the root. Its id matches the check in addView, so the root goes
     * to super and does not read binding again while it is still being created.
     */
    private val binding by lazy {
        val view = ViewShimmerBinding.inflate(LayoutInflater.from(context), this, false)
        addView(view.root)
        return@lazy view
    }

    init {
        setCardBackgroundColor(Color.TRANSPARENT)
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView)
            // Attribute 0 is the elevation and attribute 1 the corner radius, and both default to
            // 0 when missing.
            cardElevation = styledAttributes.getDimension(0, 0F)
            radius = styledAttributes.getDimension(1, 0F)
            styledAttributes.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child.id == R.id.rootConstraintLayout) {
            super.addView(child, index, params)
        } else {
            // Keeps the shimmer image one unit higher than the newest child so it draws above it.
            // Index 0 places each new child beneath those added earlier.
            binding.shimmerImageView.elevation = child.elevation + 1
            binding.innerFrame.addView(child, 0)
        }
    }

    @JvmOverloads fun startShimmer(count: Int = 1, duration: Long = 1000L) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val imageHeight = binding.shimmerImageView.height
            // Example: an image height of 100 animates from -100 to 120, so the sweep starts and
            // ends beyond the image's own height.
            val moveHeight = imageHeight * 1.2
            val objectAnimator =
                ObjectAnimator.ofInt(*intArrayOf(-imageHeight, moveHeight.toInt()))
            objectAnimator.addUpdateListener(ShimmerUpdateListener(this))
            objectAnimator.duration = duration
            // A count of 1 gives 0 repeats, so the animation plays exactly once.
            objectAnimator.repeatCount = count - 1
            objectAnimator.start()
        } else {
            addOnLayoutChangeListener(
                ShimmerLayoutListener(
                    this,
                    duration,
                    count
                )
            )
        }
    }

    companion object {

        /**
         * Exposes the private binding to code outside the class, such as the listeners given this
         * view.
         */
        fun bindingOf(view: ShimmerView) = view.binding
    }
}
