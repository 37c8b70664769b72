/*
 * Writes a number's int value, as decimal text, into a list slot.
 */
package sands.ui;

import java.util.List;

public final class ListValueUtil {
    public static void putIntAsString(Number value, List target, int index) {
        target.set(index, String.valueOf(value.intValue()));
    }
}
