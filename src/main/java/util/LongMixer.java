package util;

import random.Sequence;
import ranges.Range;

public final class LongMixer {
    /** A random value from range.first to range.last, both included, drawn from the sequence. */
    public static int mix(Range range, Sequence sequence) {
        return range.first + sequence.nextInt(range.last - range.first + 1);
    }
}
