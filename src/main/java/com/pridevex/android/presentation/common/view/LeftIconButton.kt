/*
 * Builds a rounded, clickable button that shows an icon to the left of a label, inflating its
 * layout and then styling it from four attributes read by raw index. The icon and the label share
 * one text color resource, and clicks on either child reach the same listener. If reading the
 * attributes throws, the error goes to the app logger and the button keeps its default look.
 */
package com.pridevex.android.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pridevex.android.R
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import util.getColorStateList

class LeftIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val labelTextView: TextView
    val iconImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.comp_left_icon_button, this, true)
        labelTextView = findViewById(R.id.labelTextView)
        iconImageView = findViewById(R.id.iconImageView)

        setBackgroundResource(R.drawable.ripple_shape_rect_rounded_28dp)

        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftIconButton)
            // Indexes map as follows: 1 is the label text, 0 the icon resource, 2 the background
            // tint and 3 the text color.
            labelTextView.text = typedArray.getString(1)
            iconImageView.setImageResource(
                typedArray.getResourceId(
                    0,
                    0
                )
            )
            // White is used as the background tint when no color is given, and black for the text.
            backgroundTintList = getColorStateList(
                context,
                typedArray.getResourceId(
                    2,
                    R.color.white
                )
            )
            val textColor = typedArray.getResourceId(
                3,
                R.color.black
            )
            labelTextView.setTextColor(context.getColor(textColor))
            // The icon is tinted with the same resource as the label text, so both change color
            // together.
            iconImageView.imageTintList = getColorStateList(context, textColor)
            typedArray.recycle()
        } catch (ex: Exception) {
            val logger = LoggerProvider.logger as CrashlyticsLogger
            logger.logError(ex)
        }

        isClickable = true
        isFocusableInTouchMode = true
        // Clips children to the outline of the rounded background, so the ripple and the child
        // views follow its corners.
        clipToOutline = true

    }

    /**
     * The children get the listener too, so a tap that a child consumes still triggers the same
     * action.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        labelTextView.setOnClickListener(listener)
        iconImageView.setOnClickListener(listener)
    }
}
