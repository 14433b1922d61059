package hooks;

/**
 * Stand-in for the library interface that hooks.LifecycleHook extends (not in the tree and not
 * served); LifecycleHook uses no member of it.
 */
public interface Hook {
}
