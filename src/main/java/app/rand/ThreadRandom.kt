/*
 * Adapts Kotlin's Random to ThreadLocalRandom, fetching the calling thread's generator on every
 * call so one instance can serve any thread.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.rand

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadRandom : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override val impl: Random get() = ThreadLocalRandom.current()
}
