// Stand-in for the Pendo SDK (sdk.pendo.io:pendoIO, not served here): its four-value tuple, used by the
// app like kotlin.Pair / Triple.
package sdk.pendo.io.models

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
