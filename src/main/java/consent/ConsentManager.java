/*
 * Holds the state that ConsentDialog reaches through ConsentTargetImpl: a private
 * SharedPreferences file named after this class, which stores the "nilaiGdpr" choice, and the
 * dialog field that is dismissed.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentManager {

  public SharedPreferences pref;
  public ConsentDialog dialog;

  public String appName, privacyUrl;
  public Context context;

  public ConsentManager(Activity activity, String appName, String privacyUrl) {
    this.appName = appName;
    this.context = activity;
    this.privacyUrl = privacyUrl;

    this.pref = activity.getSharedPreferences(ConsentManager.class.getSimpleName(),
          Context.MODE_PRIVATE);
  }


  public interface ConsentListener {
  }
}
