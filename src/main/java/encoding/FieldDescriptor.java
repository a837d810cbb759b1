/*
 * Describes one encoded field as an immutable pair: a name and a map from annotation type to
 * annotation instance. Descriptors come from of, which attaches no properties, or from builder,
 * whose add calls collect annotations before build copies them into an unmodifiable map. Two
 * descriptors are equal when both name and property map are equal. getProperty looks an annotation
 * up by its type.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A field has a name and {@link Annotation}s attached.
 */
public final class FieldDescriptor {

    /**
     * Convenience class for creating {@link FieldDescriptor} instances.
     */
    public static final class Builder {

        private final String name;

        /**
         * Stays null until the first add, so a builder with no properties yields the shared empty
         * map.
         */
        private Map<Class<?>, Object> properties = null;

        Builder(String name) {
            this.name = name;
        }

        /**
         * Builds and returns the {@link FieldDescriptor}.
         */
        public FieldDescriptor build() {
            // Copies the map, so later add calls on this builder do not change descriptors already
            // built.
            return new FieldDescriptor(
                    name,
                    properties == null
                            ? Collections.<Class<?>, Object>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }

        /**
         * Adds a property.
         */
        public <T extends Annotation> Builder add(T property) {
            if (properties == null) {
                properties = new HashMap<Class<?>, Object>();
            }
            // Keyed by annotationType(), so adding a second annotation of the same type replaces
            // the first.
            properties.put(property.annotationType(), property);
            return this;
        }
    }

    public static Builder builder(String type) {
        return new Builder(type);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    private final String name;
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns the name of the field.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the property of the given {@code type} if present. Otherwise {@code null}.
     */
    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> type) {
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        // name must be non-null, because equals and hashCode call methods on it.
        return this.name.equals(that.name)
                &&  this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // For name "a" (hash 97) and no properties (empty map hash 0), this gives 97 * 31 + 0 =
        // 3007.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
