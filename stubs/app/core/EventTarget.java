// Stand-in for the event target that TagUtils.accept notifies (onEvent).
package app.core;

public interface EventTarget {
    void onEvent();
}
