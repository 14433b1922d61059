package app.ads.init;

import a7.WeightedAdNetwork;

import java.util.Comparator;

public final class AdOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        WeightedAdNetwork adNetwork1 = (WeightedAdNetwork) o1;
        WeightedAdNetwork adNetwork2 = (WeightedAdNetwork) o2;

        return adNetwork2.weight - adNetwork1.weight;
    }
}
