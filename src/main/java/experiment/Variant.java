/*
 * A variant's identity is its key: equals compares the other object's toString with this key, and
 * hashCode and toString also use the key.
 */
package experiment;

public abstract class Variant {
    public abstract String getKey();
    public abstract Boolean isEnabled();

    @Override
    public boolean equals(Object o) {
        return o instanceof Variant && java.util.Objects.equals(o.toString(), this.getKey());
    }

    @Override
    public int hashCode() {
        return getKey() != null ? getKey().hashCode() : 0;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
