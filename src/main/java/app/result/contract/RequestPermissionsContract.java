/*
 * Builds the intent that asks for permissions and turns the returned intent into a map from each
 * permission name to whether it was granted. createIntent casts its input to a String array and
 * puts it in the request intent. parseResult reads back the names and the grant codes and pairs
 * them by position.
 */
package app.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

/**
 * Result contract for requesting permissions; maps each permission to whether it was granted.
 */
public final class RequestPermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        return new Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, (String[]) input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // A non-OK result, a null intent or either array missing gives an empty map.
        if (resultCode != Activity.RESULT_OK) return MapsKt.emptyMap();

        if (intent == null) return MapsKt.emptyMap();

        String[] permissions = intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        if (grantResults == null || permissions == null) return MapsKt.emptyMap();

        // Only PERMISSION_GRANTED maps to true, so a denied result or any other code becomes
        // false.
        ArrayList<Boolean> booleanList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) booleanList.add(grantResult == PackageManager.PERMISSION_GRANTED);

        ArrayList<String> strings = new ArrayList<>();
        // Null names are dropped before pairing, so names are paired by position among the names
        // that remain.
        for (String permission : permissions)
            if (permission != null)
                strings.add(permission);

        Iterator<String> permissionIterator = strings.iterator();
        Iterator<Boolean> grantIterator = booleanList.iterator();
        // Pairing stops at the shorter list and ignores the extras on the longer one; for example,
        // 3 names and 2 grant codes give a map of 2 entries.
        ArrayList<Pair> pairs = new ArrayList<>(Math.min(strings.size(), booleanList.size()));
        while (permissionIterator.hasNext() && grantIterator.hasNext())
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));

        // If a name appears twice, toMap keeps the value from the later pair.
        return MapsKt.toMap((Iterable) pairs);

    }
}
