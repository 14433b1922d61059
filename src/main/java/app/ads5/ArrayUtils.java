package app.ads5;

public final class ArrayUtils {
    public static void checkNotNullElements(int count, Object[] array) {
        // Checks only the first count entries. If count exceeds the array length,
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < count; ++i) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
