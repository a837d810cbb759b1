package app.viewmodel

/**
 * Holder for extra key-data information used with [ViewModelProvider.Factory] to create new
 * [ViewModel].
 */
abstract class CreationExtras {
    /**
     * Backing store that subclasses reach through getExtrasMap. The base class never reads it for
     * lookups.
     */
    private val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Typed [key-value][Key] lookup.
     *
     * Returns `null` if [key] passed isn't present.
     *
     * @param [key] a key for return data associated with
     * @return element from the CreationExtras associated with [key]
     */
    abstract fun <T> get(key: Key<T>): T?

    /**
     * Keys used to [get extra data][get] of type [T].
     */
    interface Key<T>

    /**
     * Empty [CreationExtras] without any element used when you don't have access to a specific
     * [CreationExtras]. [get] function always returns `null` and nothing is stored.
     */
    object EmptyExtras : CreationExtras() {
        // Ignores the map, so EmptyExtras returns null for every key.
        override fun <T> get(key: Key<T>): T? = null
    }

    /**
     * Returns the live map rather than a copy, so writes through it change this instance.
     */
    internal fun getExtrasMap(): MutableMap<Key<*>, Any?> {
        return this.extrasMap
    }
}
