/*
 * Static helper that wraps an object array as a raw List.
 */
package app.runtime.common.util;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils {
    public static List toList(final Object[] objects) {
        // The list is a fixed-size view backed by the array, so set writes through to the array,
        // while add or remove throw UnsupportedOperationException.
        return Arrays.asList(objects);
    }
}
