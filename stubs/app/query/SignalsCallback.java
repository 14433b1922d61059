package app.query;

import app.errors.RequestError;

/**
 * Stand-in for the Google Mobile Ads signals callback (in the role of the public
 * QueryInfoGenerationCallback): {@code onSignals} receives the generated signals,
 * {@code onFailure} the error.
 */
public abstract class SignalsCallback {

    public abstract void onSignals(Object signals);

    public abstract void onFailure(RequestError error);
}
