package app.viewmodel

/**
 * A mutable extension of [CreationExtras].
 *
 * Difference to [CreationExtras]:
 *  - Can be constructed with another [CreationExtras] as elements.
 *  - Able to modify this [CreationExtras] by adding new elements to it.
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyExtras) : CreationExtras() {

    init {
        // Copies the entries once, at construction. Later changes to initialExtras are not seen
        // here, and EmptyExtras adds nothing.
        this.getExtrasMap().putAll(initialExtras.getExtrasMap())
    }

    /**
     * Typed [key-value][Key] lookup.
     *
     * Returns `null` if [key] passed isn't present.
     *
     * @param [key] a key for return data associated with
     * @return element from the CreationExtras associated with [key]
     */
    override fun <T> get(key: Key<T>): T? {
        return this.getExtrasMap()[key] as? T
    }

    /**
     * Associates [key] with [element] in this [MutableCreationExtras] instance.
     *
     * @param key element's key
     * @param element element to associate with the key
     */
    fun <T> set(key: Key<T>, element: T?) {
        // Replaces any existing value. A null element is still stored, and get then returns null
        // just as for an absent key.
        this.getExtrasMap()[key] = element
    }
}
