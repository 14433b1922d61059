package androidx.activity.result;

import app.errors.RequestError;

/**
 * Stand-in for the Google Mobile Ads signals callback that R8 renamed into this package (it is no
 * part of androidx.activity): {@code j} receives the generated signals, {@code h} the error.
 */
public abstract class c_2 {

    public abstract void j(Object signals);

    public abstract void h(RequestError error);
}
