/*
 * Collects values into a buffer that starts with room for four and turns them into an array-backed
 * set.
 */
package app.ads5;

public final class ArrayBuilder extends BuilderBase {
    public ArrayBuilder() {
        super(4);
    }

    @Override
    public final ElementBuilder addValue(Object obj) {
        addElement(obj);
        return this;
    }

    public final FrozenSet build() {
        this.forceCopy = true;
        return ArrayBackedSet.construct(this.size, this.contents);
    }
}
