package app.ads5;

/**
 * Stand-in for the builder of the CacheStatus message: writes go to {@code instance}, which is
 * copied first (copyOnWrite) once build() has handed it out.
 */
public class CacheStatusBuilder {
    public Object instance = new CacheStatus();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = ((CacheStatus) instance).copy();
            built = false;
        }
    }

    public CacheStatus build() {
        built = true;
        return (CacheStatus) instance;
    }
}
