/*
 * Draws a ring: a full background circle with an arc over it for progress out of max, starting at
 * the top and going clockwise. Each setter invalidates, so the next draw picks up the change.
 */
package com.pridevex.android.presentation.common.view.arc_progress_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The player's duration ring: a full background circle with the progress drawn over it as an arc
 * from the top, clockwise. progress runs from 0 to max.
 */
class ArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; color = Color.DKGRAY }
    private val bounds = RectF()

    var max = 100000
    var progress = 0
        set(value) {
            // Clamped against max at assignment, so set max before progress; e.g. 150000 with max
            // 100000 is stored as 100000.
            field = value.coerceIn(0, max)
            invalidate()
        }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) * 0.04f
        backgroundPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, backgroundPaint)
        // The sweep is 360 times progress over max: 25000 of 100000 gives 90 degrees, from -90
        // (the top) to 0.
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint)
    }
}
