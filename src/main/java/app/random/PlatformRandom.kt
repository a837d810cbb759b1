/*
 * Gives RandomBase the java.util.Random held by its own RandomHolder.
 */
package app.random

import java.util.Random

internal class PlatformRandom() : RandomBase() {
    private val randomHolder: RandomHolder = RandomHolder()

    override fun random(): Random = randomHolder.get()
}
