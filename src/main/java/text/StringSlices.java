/*
 * slice("sands", new Range(1, 3)) gives "and", since substring takes last + 1 as its exclusive
 * end.
 */
package text;

import ranges.Range;

public final class StringSlices {
    /** The characters from range.first to range.last, both included. */
    public static String slice(String text, Range range) {
        return text.substring(range.first, range.last + 1);
    }
}
