package app.ads5;

import java.util.LinkedHashSet;

/**
 * Stand-in for Guava's package-private ImmutableSet.construct as ArrayBuilder names it: a FrozenSet
 * of the first n elements of an array, without duplicates; a null among them throws.
 */
public final class ArrayBackedSet {

    private ArrayBackedSet() {
    }

    public static FrozenSet construct(int n, Object[] elements) {
        ArrayUtils.checkNotNullElements(n, elements);
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            set.add(elements[i]);
        }
        return new FrozenSet(set);
    }
}
