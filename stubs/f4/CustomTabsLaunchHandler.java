package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: the base of its Custom Tabs launch handlers. It
 * records what app.dorderex.CustomTabsLauncher sets while preparing a launch.
 */
public abstract class CustomTabsLaunchHandler {
    public boolean started;
    public int flags;
    public String plainUrl;

    /** Starts a launch attempt. */
    public void start() {
        this.started = true;
    }

    /** Sets the launch flags. */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Names a URL that opens without the special handling. */
    public void setPlainUrl(String url) {
        this.plainUrl = url;
    }
}
