package logging;

/**
 * The settings reader's name for Logger; log writes one line.
 */
public class SettingLogger extends Logger {
    /**
     * Same as logLine: debug level under the logadsjson tag.
     */
    public static void log(String message) {
        logLine(message);
    }
}
