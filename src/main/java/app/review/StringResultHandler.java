package app.review;

import com.android.volley.Response;

/**
 * Volley listener that accepts a string response and ignores it.
 */
public final class StringResultHandler implements Response.Listener<String> {

	@Override
    public final void onResponse(String result) {
        // Nothing is done with the result.
    }

}
