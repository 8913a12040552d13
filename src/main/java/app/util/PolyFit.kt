package app.util

import app.input.velocity.PolynomialFit
import kotlin.math.sqrt

/**
 * Least-squares polynomial fit of [y] over [x] (Gram-Schmidt QR, as in the platform
 * VelocityTracker); confidence is the coefficient of determination (1 when [y] has no variance).
 * Throws IllegalArgumentException for bad input or linearly dependent samples.
 */
fun fitPolynomial(x: List<Float>, y: List<Float>, degree: Int): PolynomialFit {
    require(degree >= 1) { "The degree must be at positive integer" }
    require(x.size == y.size && x.isNotEmpty()) { "x and y must be non-empty and of the same length" }
    val n = minOf(degree, x.size - 1) + 1
    val m = x.size
    fun dot(a: FloatArray, b: FloatArray): Float { var s = 0f; for (h in 0 until m) s += a[h] * b[h]; return s }
    val a = Array(n) { i -> FloatArray(m) { h -> Math.pow(x[h].toDouble(), i.toDouble()).toFloat() } }
    val q = Array(n) { FloatArray(m) }
    val r = Array(n) { FloatArray(n) }
    for (j in 0 until n) {
        a[j].copyInto(q[j])
        for (i in 0 until j) { val d = dot(q[j], q[i]); for (h in 0 until m) q[j][h] -= d * q[i][h] }
        val norm = sqrt(dot(q[j], q[j]))
        require(norm >= 0.000001f) { "Vectors are linearly dependent or zero so no solution." }
        for (h in 0 until m) q[j][h] /= norm
        for (i in j until n) r[j][i] = dot(q[j], a[i])
    }
    val yv = y.toFloatArray()
    val coefficients = MutableList(degree + 1) { 0f }
    for (i in n - 1 downTo 0) {
        var v = dot(q[i], yv)
        for (j in i + 1 until n) v -= r[i][j] * coefficients[j]
        coefficients[i] = v / r[i][i]
    }
    val mean = y.average().toFloat()
    var sumSquaredError = 0f
    var sumSquaredTotal = 0f
    for (h in 0 until m) {
        var fit = 0f
        var power = 1f
        for (c in coefficients) { fit += c * power; power *= x[h] }
        sumSquaredError += (y[h] - fit) * (y[h] - fit)
        sumSquaredTotal += (y[h] - mean) * (y[h] - mean)
    }
    return PolynomialFit(coefficients, if (sumSquaredTotal <= 0.000001f) 1f else 1f - sumSquaredError / sumSquaredTotal)
}
