/*
 * Passes the caller's Intent through unchanged for launching. Whatever result code and intent come
 * back are wrapped in an ActivityResult without being inspected.
 */
package app.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Result contract that wraps the returned intent and result code.
 */
public final class StartActivityContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

}
