/*
 * Holds one velocity estimate: velocity and offset as packed Offset values, plus a confidence and
 * the duration of the samples used.
 */
package app.input.velocity

/**
 *<p>
 * 该类包括速度估计和该估计的置信度。由[VelocityTracker.estimate]计算。</p>
 *
 */
data class VelocityEstimate(
    /** 估计的x和y速度。 */
    val pixelsPerSecond: Long,
    /** 对估计值的信心。 */
    val confidence: Float,

    /** 用于计算此估计值的数据点的持续时间。 */
    val durationMillis: Long,
    /**样本点与估计点之间的偏移。 */
    val offset: Long,
) {

    companion object {

        /**
         * NONE means zero velocity and offset, zero duration and confidence 1.
         */
        val NONE = app.input.velocity.VelocityEstimate(
            androidx.compose.ui.geometry.Offset.Zero.packedValue,
            1f,
            0L,
            androidx.compose.ui.geometry.Offset.Zero.packedValue,
        )
    }
}
