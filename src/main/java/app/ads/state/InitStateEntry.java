package app.ads.state;

/**
 * One network's init-done flag in AdInitializer's state lists.
 */
public final class InitStateEntry {
    public final String name;
    /**
     * Mutable, so the flag flips in place in the list while the name stays fixed.
     */
    public boolean value;

    public InitStateEntry(String name, boolean value) {
        this.name = name;
        this.value = value;
    }
}
