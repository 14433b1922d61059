package app.ads5;

import java.util.HashMap;
import java.util.Map;

import app.errors.RequestError;
import app.query.SignalInfo;

/**
 * Stand-in for Google Mobile Ads' internal signal collector that ResultLauncherCallback reports to:
 * it keeps, per result key, the collected signals or the error text.
 */
public class SignalCollector {
    public final Map<String, String> signals = new HashMap<>();
    public final Map<String, String> errors = new HashMap<>();

    public void onSignalsReady(SignalInfo info, String requestKey, String resultKey) {
        signals.put(resultKey, info.query);
    }

    public void onSignalsFailed(String error, String resultKey) {
        errors.put(resultKey, error);
    }

    public static String describeError(RequestError error) {
        return "Error " + error.code + ": " + error.message;
    }
}
