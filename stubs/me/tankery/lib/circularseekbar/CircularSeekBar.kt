// Stand-in for CircularSeekBar (me.tankery.lib:circularSeekBar, its Java-style 1.x API): a circular progress
// view that draws a track, the progress arc and a pointer. Only the members the app calls.
package me.tankery.lib.circularseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws a grey ring with a progress arc from the top and a pointer dot, sized by progress over
 * max. This stub handles no touch input, so dragging leaves progress unchanged, unlike the
 * library's seek bar, where the user can drag the pointer.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = 6f * resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.BLUE }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }
    private val bounds = RectF()
    private var max = 100f
    private var progress = 0f

    fun setMax(max: Float) {
        this.max = if (max > 0f) max else 100f
        setProgress(progress)
    }

    fun getProgress(): Float = progress

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, max)
        invalidate()
    }

    fun setCircleProgressColor(color: Int) {
        progressPaint.color = color
        pointerPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f - stroke
        if (r <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        bounds.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawOval(bounds, circlePaint)
        val sweep = 360f * progress / max
        canvas.drawArc(bounds, -90f, sweep, false, progressPaint)
        val angle = Math.toRadians((sweep - 90f).toDouble())
        canvas.drawCircle(cx + r * cos(angle).toFloat(), cy + r * sin(angle).toFloat(), stroke, pointerPaint)
    }
}
