/*
 * Pairs a ConsentManager with a ConsentCallback; after a final choice, ConsentDialog reads both to
 * store the choice, close the dialog and notify.
 */
package consent;

import app.ads.init.ConsentCallback;

public final class ConsentTargetImpl implements ConsentTarget {
  public final ConsentCallback listener;
  public final ConsentManager manager;

  public ConsentTargetImpl(ConsentManager manager, ConsentCallback listener) {
    this.manager = manager;
    this.listener = listener;
  }
}
