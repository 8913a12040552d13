package app.input.velocity

/**
 * 定义多项式拟合估计值。
 */
data class PolynomialFit(
    /** 每一项的估计系数。 */
    val coefficients: kotlin.collections.List<Float>,
    /** 估计的置信度。 */
    val confidence: Float,
)
