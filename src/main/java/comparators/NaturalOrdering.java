/*
 * Static entry points for natural-order comparison that forward unchanged to NaturalComparators,
 * reachable through this final Ordering subclass.
 */
package comparators;

import java.util.Comparator;

public final class NaturalOrdering extends Ordering {

    public static int compare(Comparable first, Comparable second) {
        return NaturalComparators.compare(first, second);
    }

    public static Comparator naturalOrder() {
        return NaturalComparators.naturalOrder();
    }
}
