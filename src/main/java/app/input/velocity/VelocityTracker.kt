/*
 * Keeps the last 20 position samples in a ring buffer and turns the recent ones into a packed x/y
 * velocity. addSample advances the slot before storing, so the newest sample is always at index.
 * estimate walks backward from that slot and collects a short run of samples with no long gaps. It
 * then fits a degree-2 polynomial per axis with fitPolynomial and returns coefficient 1 of each
 * fit, multiplied by 1000.
 */
package app.input.velocity

import androidx.compose.ui.geometry.Offset
import app.util.fitPolynomial
import kotlin.math.abs

/**
 * 跟踪指针输入样本，用于估算速度。
 */
class VelocityTracker() {

    /** 循环缓冲区的最大大小 */
    private val maxSize = 20

    /**
     * 最近一次写入样本的索引
     */
    private var index = 0

    /**
     * 循环缓冲区中的采样点
     */
    private val samples = arrayOfNulls<PointAtTime>(maxSize)


    /**
     * 将一个新的位置/时间样本添加到跟踪器中。
     */
    fun addSample(time: Long, point: Long) {
        // Incrementing first means the buffer fills from slot 1, and 19 wraps to 0, so after 20
        // samples each new one overwrites the oldest.
        index = (index + 1) % maxSize
        samples[index] = PointAtTime(point, time)
    }

    /**
     * 返回估算的速度。
     */
    fun estimate(): Long {
        val valuesX = mutableListOf<Float>()
        val valuesY = mutableListOf<Float>()
        val timestamps = mutableListOf<Float>()

        var sampleIndex = index
        val newestSample = samples[sampleIndex]
        val velocityEstimate: VelocityEstimate

        if (newestSample != null) {
            var touchEventsSize = 0
            var pointAtTime: PointAtTime = newestSample
            while (true) {
                // An empty slot ends the walk, which is what stops it before the buffer has filled
                // once.
                val next = samples[sampleIndex] ?: break

                val touchDeltaNanos = (newestSample.time - next.time).toFloat()
                // touchDeltaNanos is the age relative to the newest sample, and touchDelta is the
                // gap to the previously taken sample, so a run stops at an age over 100 or at a
                // pause over 40.
                val touchDelta = abs(next.time - pointAtTime.time).toFloat()

                // stop if is past the time window
                if (touchDeltaNanos > 100f || touchDelta > 40f) {
                    break
                }
                valuesX.add(Offset(next.point).x)
                valuesY.add(Offset(next.point).y)
                // Ages are stored negated, so the newest sample sits at time 0 and older ones at
                // negative times.
                timestamps.add(-touchDeltaNanos)
                // Stepping back from slot 0 wraps to slot 19.
                if (sampleIndex == 0) {
                    sampleIndex = maxSize
                }
                sampleIndex--
                pointAtTime = next
                // stop if is bigger than the max samples policy
                if (++touchEventsSize >= maxSize) {
                    // Without this cap, a full buffer whose samples all pass both time checks
                    // would be walked around again, starting from the newest sample.
                    break
                }
            }

            // The fit runs only with at least three samples. With fewer, velocity is zero and
            // confidence 1, while duration and offset still come from the samples taken.
            if (touchEventsSize >= 3) {

                velocityEstimate = try {

                    val px = timestamps.fitPolynomial(valuesX, 2)
                    val py = timestamps.fitPolynomial(valuesY, 2)

                    // 系数乘以 1000 换算为每秒的速度
                    val velocity: Long =
                        Offset(px.coefficients[1] * 1000, py.coefficients[1] * 1000).packedValue

                    // The two fit confidences multiply; for example, 0.9 and 0.8 give 0.72.
                    val confidence = px.confidence * py.confidence
                    val durationMillis = newestSample.time - pointAtTime.time

                    VelocityEstimate(
                        velocity,
                        confidence,
                        durationMillis,
                        (Offset(newestSample.point) - Offset(pointAtTime.point)).packedValue,
                    )

                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from either fit yields NONE in place of an
                    // estimate.
                    VelocityEstimate.NONE
                }

            } else {
                val velocity: Long = VelocityEstimate.NONE.pixelsPerSecond
                val confidence = 1f
                val durationMillis = newestSample.time - pointAtTime.time
                velocityEstimate = VelocityEstimate(
                    velocity,
                    confidence,
                    durationMillis,
                    (Offset(newestSample.point) - Offset(pointAtTime.point)).packedValue
                )
            }
        } else {
            velocityEstimate = VelocityEstimate.NONE
        }

        // Only the packed velocity is returned to the caller.
        val point = velocityEstimate.pixelsPerSecond

        return Offset(Offset(point).x, Offset(point).y).packedValue
    }


}
