/*
 * Marker interface: a Hook subtype that adds no members of its own.
 */
package hooks;

public interface LifecycleHook extends Hook {
}
