package consent;

import app.ads.init.ConsentCallback;

public final class ConsentTargetImpl implements ConsentTarget {
  public final ConsentManager.ConsentListener listener;
  public final ConsentManager manager;

  /**
   * The listener must also implement ConsentCallback, since the dialog casts it to that type.
   */
  public ConsentTargetImpl(ConsentManager manager, ConsentCallback listener) {
    this.manager = manager;
    this.listener = listener;
  }
}
