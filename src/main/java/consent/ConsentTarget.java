package consent;

/** Marker type that ConsentTargetImpl implements. */
public interface ConsentTarget {}
