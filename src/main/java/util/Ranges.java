package util;

import random.RandomSource;
import ranges.Range;

/**
 * For Range(1, 6), nextInt(6) gives 0 to 5, so the result runs from 1 to 6.
 */
public final class Ranges {
    /** A random value from range.first to range.last, both included, drawn from the source. */
    public static int random(Range range, RandomSource source) {
        // If first is greater than last, the bound is zero or less and nextInt throws
        // IllegalArgumentException.
        return range.first + source.nextInt(range.last - range.first + 1);
    }
}
