/*
 * Unpacks a Triple and a Pair into five arguments and returns what the suspending block returns.
 */
package app.extensions

suspend inline fun <A, B, C, D, E, R> Combine5Continuation(
    triple: Triple<A, B, C>,
    pair: Pair<D, E>,
    crossinline block: suspend (A, B, C, D, E) -> R,
): R {
    val a = triple.first
    val b = triple.second
    val c = triple.third
    val d = pair.first
    val e = pair.second

    return block(a, b, c, d, e)
}
