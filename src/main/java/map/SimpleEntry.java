package map;

import java.util.Map;

/**
 * A simple immutable key-value entry.
 *
 * <p>Use this class like
 * {@code new map.SimpleEntry<Integer,String>(key, val)}.
 **/
public class SimpleEntry<K,V> implements Map.Entry<K,V> {
    /**
     * Both fields are final, so an entry keeps the key and value it was built with; either may be
     * null.
     */
    private final K key;
    private final V value;

    public SimpleEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override public K getKey() { return key; }
    @Override public V getValue() { return value; }
    @Override public V setValue(V value) {
        // The entry is immutable: setValue changes nothing
        // and only returns the current value
        return this.value;
    }
}
