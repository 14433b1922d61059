/*
 * Binds a SignalCollector to a request key and a result key and passes signal results back to it:
 * successes go with both keys after a cast to SignalInfo, failures as a described error with only
 * the result key.
 */
package app.ads5;

import app.errors.RequestError;
import app.query.SignalInfo;

public final class ResultLauncherCallback extends app.query.SignalsCallback {
    public final SignalCollector owner;
    public final String requestKey;
    public final String resultKey;

    public ResultLauncherCallback(final SignalCollector owner, final String requestKey, final String resultKey) {
        this.owner = owner;
        this.requestKey = requestKey;
        this.resultKey = resultKey;
    }

    @Override
    public final void onSignals(final Object o) {
        this.owner.onSignalsReady((SignalInfo)o, this.requestKey, this.resultKey);
    }

    @Override
    public final void onFailure(final RequestError error) {
        this.owner.onSignalsFailed(SignalCollector.describeError(error), this.resultKey);
    }
}
