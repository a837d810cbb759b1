/*
 * Builds RandomSource's bit methods on a java.util.Random that subclasses supply through random().
 */
package app.random

import java.util.Random

internal abstract class RandomBase : RandomSource() {

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(bitCount: Int): Int = takeUpperBits(random().nextInt(), bitCount)

    abstract fun random(): Random
}
