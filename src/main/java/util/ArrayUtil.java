/*
 * listOf writes through to the given array and throws on add or remove, while mutableListOf copies
 * the items into a new ArrayList.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtil {
    /** A fixed-size list over the given items. */
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    /** A list that starts with the given items and takes set, add and remove. */
    public static <T> List<T> mutableListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
