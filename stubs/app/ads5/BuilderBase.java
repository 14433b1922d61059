package app.ads5;

import java.util.Arrays;

/**
 * Stand-in for Guava's package-private ImmutableCollection.ArrayBasedBuilder: the elements in an
 * array that grows as needed and is copied before a write once build() has handed it out
 * (forceCopy).
 */
public abstract class BuilderBase extends ElementBuilder {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public BuilderBase(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public void addElement(Object element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        // Doubles here; Guava grows by half plus one.
        if (contents.length == size) {
            contents = Arrays.copyOf(contents, Math.max(size * 2, size + 1));
        } else if (forceCopy) {
            contents = contents.clone();
        }
        forceCopy = false;
        contents[size++] = element;
    }
}
