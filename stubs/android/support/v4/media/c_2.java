package android.support.v4.media;

/**
 * Stand-in for the string-building helper class that R8 merged into this package name (it is no
 * part of the support library): the decompiled code calls it where the source concatenated strings.
 */
public final class c_2 {

    private c_2() {
    }

    /** Starts a builder with the given text, as {@code new StringBuilder(s)}. */
    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }

    /** Joins four strings in order. */
    public static String b(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
