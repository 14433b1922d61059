package app.result.contract;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.c_2;

/**
 * Result contract that wraps the returned intent and result code.
 */
public final class StartActivityContract extends c_2 {

    /**
     * Wraps any result code, including cancellation, without checking the intent.
     */
    @Override
    public final Object p(Intent input, int code) {
        return new a_2(input, code);
    }

}
