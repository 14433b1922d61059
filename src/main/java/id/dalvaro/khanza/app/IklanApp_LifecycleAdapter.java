/*
 * Routes process lifecycle events to IklanApp without reflection: ON_STOP goes to
 * onMoveToBackground, ON_START goes to onMoveToForeground, and other events are ignored.
 */
package id.dalvaro.khanza.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IklanApp_LifecycleAdapter implements GeneratedAdapter {
    public final IklanApp app;

    public IklanApp_LifecycleAdapter(IklanApp app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                app.onMoveToBackground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                app.onMoveToForeground();
            }
            return;
        }
    }
}
