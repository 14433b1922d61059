package app.ads5;

public final class ArrayUtils {
    public static void checkNotNullElements(int n, Object[] array) {
        // Checks only the first n entries. If n exceeds the array length,
        // ArrayIndexOutOfBoundsException is thrown.
        for (int n2 = 0; n2 < n; ++n2) {
            if (array[n2] == null) {
                throw new NullPointerException("at index " + n2);
            }
        }
    }
}
