package app.result.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.c_2;

import collections.AdPolicy;
import collections.FanInitListenerWithoutWait;

import java.util.ArrayList;
import java.util.Iterator;

import core.Pair;

/**
 * Result contract for requesting permissions; maps each permission to whether it was granted.
 */
public final class RequestPermissionsContract extends c_2 {
    @Override
    public final Object p(Intent intent, int resultCode) {
        // A non-OK result, a null intent or either array missing gives AdPolicy.EMPTY.
        if (resultCode != Activity.RESULT_OK) return AdPolicy.EMPTY;

        if (intent == null) return AdPolicy.EMPTY;

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) return AdPolicy.EMPTY;

        // 0 is the granted state
        ArrayList<Boolean> booleanList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) booleanList.add(grantResult == 0);

        ArrayList<String> strings = new ArrayList<>();
        // Null permission names are dropped before pairing.
        for (String permission : permissions)
            if (permission != null)
                strings.add(permission);

        Iterator<String> permissionIterator = strings.iterator();
        Iterator<Boolean> grantIterator = booleanList.iterator();
        ArrayList<Pair> pairs = new ArrayList<>(Math.min(strings.size(), booleanList.size()));
        // Pairs by position until the shorter list ends; for example, 3 names with 2 results give
        // 2 pairs, and the rest are ignored.
        while (permissionIterator.hasNext() && grantIterator.hasNext())
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));

        return FanInitListenerWithoutWait.toMap(pairs);

    }
}
