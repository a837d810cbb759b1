/*
 * Base for an experiment with typed variants. Subclasses supply the variant list, lookup by name
 * and the name itself, and the name is formatted into the "<name>.forced" and "<name>.assigned"
 * keys.
 */
package experiment;

import java.util.List;
import java.util.Random;

public abstract class Experiment<T extends Variant> {

    public abstract List<T> getVariants();

    public abstract T getVariantByName(String key);

    public abstract String getName();

    public String getForcedKey() {
        return String.format("%s.forced", getName());
    }

    public String getAssignedKey() {
        return String.format("%s.assigned", getName());
    }

    /**
     * Default way to pick variant
     *
     * @return Picked variant
     */
    public T pickVariant() {
        List<T> variants = getVariants();
        // Uniform pick: with three variants, nextInt(3) yields 0, 1 or 2 with equal chance. An
        // empty list makes nextInt throw IllegalArgumentException.
        int number = new Random().nextInt(variants.size());
        return variants.get(number);
    }
}
