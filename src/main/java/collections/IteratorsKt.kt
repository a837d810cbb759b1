package collections

/**
 * Returns an iterator over the elements of this object.
 */
public operator fun <T> DeviceDriver<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        private var index = 0

        override fun hasNext(): Boolean {
            // Reads size() on every call, so the bound follows later size changes.
            return index < size()
        }

        override fun next(): T {
            return get(index++)
        }
    }
}
