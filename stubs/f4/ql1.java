package f4;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.ql1): the base of its Custom Tabs launch
 * handlers. It records what app.dorderex.CustomTabsLauncher sets while preparing a launch.
 */
public abstract class ql1 {
    public boolean started;
    public int flags;
    public String plainUrl;

    /** Starts a launch attempt. */
    public void e() {
        this.started = true;
    }

    /** Sets the launch flags. */
    public void a(int flags) {
        this.flags = flags;
    }

    /** Names a URL that opens without the special handling. */
    public void E(String url) {
        this.plainUrl = url;
    }
}
