/*
 * Builds ranged int generation from the two abstract nextInt methods. The companion Default
 * forwards every call to a platform source.
 */
package app.random

import java.io.Serializable

public abstract class RandomSource {

    public abstract fun nextInt(): Int

    /** Returns [bitCount] random bits. */
    public abstract fun nextInt(bitCount: Int): Int

    /** Returns a random integer that is contained in the specified range. */
    public open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from
        // until - from can overflow. For example, from = -1 and until = Int.MAX_VALUE give
        // Int.MIN_VALUE, which is handled here. Other overflows go to the loop below.
        if ((n > 0) || (n == Int.MIN_VALUE)) {
            // n and -n keeps only the lowest set bit, so it equals n only for powers of two: 8 and
            // -8 is 8, but 6 and -6 is 2.
            if ((n and -n) == n) {
                val nBits = floorLog2(n)
                return nextInt(nBits) + from
            }

            while (true) {
                val bits = nextInt() ushr 1
                val m = bits % n
                // bits - m is the start of the block of n values that holds bits. Adding n - 1
                // goes negative only when that block runs past Int.MAX_VALUE, and such draws are
                // retried.
                if (bits - m + (n - 1) >= 0) {
                    return m + from
                }
            }
        }
        else { // n <= 0 but n != Int.MIN_VALUE
            // When from < until but the width overflowed, the range covers over half of all ints,
            // so draws over the full range usually land in it quickly.
            while (true) {
                val rnd = nextInt()
                if (from <= rnd && rnd < until) {
                    return rnd
                }
            }
        }
    }

    internal companion object Default : RandomSource(), Serializable {
        private val defaultSource: RandomSource = platformDefaultRandomSource()

        override fun nextInt(): Int = defaultSource.nextInt()

        override fun nextInt(bitCount: Int): Int = defaultSource.nextInt(bitCount)

        override fun nextInt(from: Int, until: Int): Int = defaultSource.nextInt(from, until)
    }
}
