package consent;

/**
 * Marker type; ConsentDialog casts it to ConsentTargetImpl to reach the manager and listener.
 */
public interface ConsentTarget {}
