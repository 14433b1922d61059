package app.ads.init;

import a7.WeightedAdNetwork;

import java.util.Comparator;

public final class AdOrderComparator implements Comparator<WeightedAdNetwork> {
    @Override
    public final int compare(WeightedAdNetwork adNetwork1, WeightedAdNetwork adNetwork2) {
        // Sorts by weight in descending order, so the heaviest network comes first.
        return adNetwork2.weight - adNetwork1.weight;
    }
}
