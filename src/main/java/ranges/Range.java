/*
 * Range(2, 4) holds 2, 3 and 4, so its size is last - first + 1 = 3.
 */
package ranges;

/**
 * Whole numbers from first to last, both ends included.
 */
public final class Range {
    public final int first;
    public final int last;

    public Range(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
