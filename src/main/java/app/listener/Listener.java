/*
 * Callback interface with one no-argument method that signals completion.
 */
package app.listener;

@SuppressWarnings("unused")
public interface Listener {
    void onComplete();
}
