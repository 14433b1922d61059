package core;

import java.util.Locale;

/**
 * Stand-in for Play core's internal logger (not public API): a tag, and the formatting of a message
 * under it.
 */
public final class TaskLogger {
    public final String tag;

    public TaskLogger(String tag) {
        this.tag = tag;
    }

    /** The message with its arguments filled in, behind the tag. */
    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }
}
