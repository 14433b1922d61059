package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal pair of a kind tag and a value.
 */
public class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
