/*
 * Draws two stacked image layers from XML attributes or property setters, with layer 0 given a
 * tint, alpha and a square size and then placed at a random offset. Every property setter funnels
 * into updateLayers, which copies the current values onto the two image views of the inflated
 * binding. The initializing flag makes those calls return early while the constructor reads
 * attributes, so the first real update happens in onFinishInflate or on a later setter call.
 * Placement runs once the view has a size: at once if it is already laid out, otherwise after its
 * first layout pass.
 */
package com.pridevex.android.presentation.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.binding.ImagePairBinding
import com.pridevex.android.R
import kotlin.random.Random

class LayerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays true until the attribute block's finally step, so setter calls made from init do not
     * touch the binding before construction ends.
     */
    private var initializing = true

    /**
     * Inflated on first use, which happens in updateLayers or in the posted margin task, never
     * during attribute parsing.
     */
    private val binding by lazy {
        ImagePairBinding.inflate(LayoutInflater.from(context), this)
    }

    var layer0Tint: Int? = null
        set(value) {
            field = value
            updateLayers()
        }
    var layer1Tint: Int? = null
        set(value) {
            field = value
            updateLayers()
        }
    var layer1ScaleType: Int? = null
        set(value) {
            field = value
            updateLayers()
        }
    var layer0Drawable: Drawable? = null
        set(value) {
            field = value
            updateLayers()
        }
    var layer1Drawable: Drawable? = null
        set(value) {
            field = value
            updateLayers()
        }
    var layer0Alpha = 1F
        set(value) {
            field = value
            updateLayers()
        }
    /**
     * Pixel length for both sides of layer 0; it is also subtracted from this view's width to find
     * the room left for the random offset.
     */
    var layer0Size = 0
        set(value) {
            field = value
            updateLayers()
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LayerImageView)

        // The finally block always recycles the attributes and clears initializing, even if a read
        // throws.
        try {
            layer0Alpha = styledAttributes.getFloat(R.styleable.LayerImageView_layer0Alpha, 1F)
            // The tints stay null unless the attribute is present, so updateLayers leaves the
            // image views' own tint in place.
            if (styledAttributes.hasValue(R.styleable.LayerImageView_layer0Tint)) {
                layer0Tint = styledAttributes.getColor(R.styleable.LayerImageView_layer0Tint, 0)
            }
            if (styledAttributes.hasValue(R.styleable.LayerImageView_layer1Tint)) {
                layer1Tint = styledAttributes.getColor(R.styleable.LayerImageView_layer1Tint, 0)
            }
            if (styledAttributes.hasValue(R.styleable.LayerImageView_layer1ScaleType)) {
                layer1ScaleType =
                    styledAttributes.getColor(R.styleable.LayerImageView_layer1ScaleType, 0)
            }
            layer0Drawable = styledAttributes.getDrawable(R.styleable.LayerImageView_layer0Drawable)
            layer1Drawable = styledAttributes.getDrawable(R.styleable.LayerImageView_layer1Drawable)
            layer0Size =
                styledAttributes.getDimensionPixelSize(R.styleable.LayerImageView_layer0Size, 0)
        } finally {
            styledAttributes.recycle()
            initializing = false
        }
        // A laid-out view already has a width, so the offset can be computed now; otherwise the
        // view waits for its first layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            postLayer0Margin()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so the offset is chosen once
                    // and is not chosen again on later layouts.
                    view.removeOnLayoutChangeListener(this)
                    postLayer0Margin()
                }
            })
        }
    }

    /**
     * Returns silently during construction. Any exception thrown while applying the values is
     * caught and dropped, so the layers can end up only partly updated.
     */
    fun updateLayers() {
        if (initializing) {
            return
        }
        try {
            binding.layer1View.setImageDrawable(layer1Drawable)
            binding.layer0View.setImageDrawable(layer0Drawable)
            binding.layer0View.alpha = layer0Alpha
            layer1ScaleType?.let {
                // Maps the stored int to the ScaleType whose ordinal equals it; if none matches,
                // first() throws and the catch below ends the update.
                binding.layer1View.scaleType =
                    ImageView.ScaleType.values().first { type -> type.ordinal == it }
            }
            layer0Tint?.let {
                // One empty state set matches every view state, so the single color applies
                // whether the view is pressed, enabled or in any other state.
                binding.layer0View.imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(it))
            }
            layer1Tint?.let {
                binding.layer1View.imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(it))
            }

            binding.layer0View.apply {
                val layoutParams = layoutParams as LayoutParams
                // With the default size of 0, layer 0 gets zero width and height.
                layoutParams.width = layer0Size
                layoutParams.height = layer0Size
                binding.layer0View.layoutParams = layoutParams
            }
        } catch (ex: Exception) {
        }
    }

    fun postLayer0Margin() {
        // Falls back to the laid-out width when measurement has not produced a value yet.
        val measuredWidth = if (measuredWidth > 0) measuredWidth else width
        val marginDiff = measuredWidth - layer0Size
        // Example: width 300 and layer0Size 100 give marginDiff 200, so each margin is drawn from
        // 0 to 199 and layer 0 stays inside the view. With no free space, nothing is moved.
        if (marginDiff > 0) {
            post {
                // Places layer 0 at a random offset within the free space
                binding.layer0View.apply {
                    val layoutParams = layoutParams as LayoutParams
                    layoutParams.leftMargin = Random.nextInt(0, marginDiff)
                    layoutParams.topMargin = Random.nextInt(0, marginDiff)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * This is the first update after construction for inflated views, because the setters called
     * in init were skipped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateLayers()
    }

}
