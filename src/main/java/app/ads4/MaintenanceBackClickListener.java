/*
 * Forwards a view tap to the given MaintenanceActivity's onBackPressed, so a button acts exactly
 * like the system back key.
 */
package app.ads4;

import android.view.View;

import id.dalvaro.khanza.core.activity.MaintenanceActivity;

public final class MaintenanceBackClickListener implements View.OnClickListener {

    public final MaintenanceActivity activity;

    public MaintenanceBackClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
