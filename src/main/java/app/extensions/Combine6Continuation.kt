/*
 * Unpacks two Triples into six arguments, in order, and returns the result of the suspending
 * block.
 */
package app.extensions

suspend fun <A, B, C, D, E, F, R> Combine6Continuation(
        first: Triple<A, B, C>,
        second: Triple<D, E, F>,
        block: suspend (A, B, C, D, E, F) -> R
): R {
    val a = first.first
    val b = first.second
    val c = first.third
    val d = second.first
    val e = second.second
    val f = second.third

    return block(a, b, c, d, e, f)
}
