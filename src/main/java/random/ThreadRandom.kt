/*
 * Delegates to the calling thread's ThreadLocalRandom. nextIntRange includes min, excludes max,
 * and throws IllegalArgumentException unless min < max.
 */
package random

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandom : RandomBase() {
    override fun nextIntRange(min: Int, max: Int): Int {
        return ThreadLocalRandom.current().nextInt(min, max)
    }

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
