package app.rand

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandom : RandomProvider() {
    override fun nextInt2(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    /**
     * The returned instance belongs to the calling thread; never share it across threads.
     */
    override fun asRandom(): Random = ThreadLocalRandom.current()
}
