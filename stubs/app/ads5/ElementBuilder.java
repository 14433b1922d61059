package app.ads5;

/**
 * Stand-in for Guava's ImmutableCollection.Builder as ArrayBuilder names it: adds one element and
 * returns the builder.
 */
public abstract class ElementBuilder {

    public abstract ElementBuilder addValue(Object element);
}
