package a7;

/**
 * An ad network's name and weight (its "percent"), as the settings loader orders the networks.
 */
public final class WeightedAdNetwork {
    public final String name;
    /**
     * Stored as given; nothing here checks the range or sign of the weight.
     */
    public final int weight;

    public WeightedAdNetwork(String name, int weight) {
        this.name = name;
        this.weight = weight;
    }
}
