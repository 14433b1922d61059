package app.ads5;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for Guava's ImmutableSet as ArrayBuilder names it: a set that cannot be changed, keeping
 * the order in which its elements were added.
 */
public class FrozenSet extends AbstractSet<Object> {
    private final Set<Object> elements;

    public FrozenSet(Set<Object> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    @Override
    public Iterator<Object> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
