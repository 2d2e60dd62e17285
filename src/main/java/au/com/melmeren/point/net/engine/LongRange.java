package au.com.melmeren.point.net.engine;

import java.io.Serializable;

/**
 * Inclusive range; of() sets min and max each to a single value, so the low/high pairs are always
 * equal.
 */
final class LongRange implements Serializable {

    private final long minLow;
    private final long minHigh;
    private final long maxLow;
    private final long maxHigh;

    private LongRange(long minLow, long minHigh, long maxLow, long maxHigh) {
        this.minLow = minLow;
        this.minHigh = minHigh;
        this.maxLow = maxLow;
        this.maxHigh = maxHigh;
    }

    /**
     * Create a new immutable range representing a continuous series of numbers, defined by the lower and upper bounds provided.
     * <p>
     * For example:<pre>
     * LongRange.of(5, 5);   // Range of Numbers 5
     * LongRange.of(2, 4);   // Range of Numbers 2,3 &amp; 4
     * </pre>
     *
     * @param low  The lower bound of the numeric range
     * @param high The upper bound of the numeric range
     * @throws IllegalArgumentException low bound is greater than high bound
     */
    public static LongRange of(long low, long high) {
        // Equal bounds are allowed and make a one-value range.
        if (low > high) {
            throw new IllegalArgumentException("Minimum value must be less than maximum value");
        }
        return new LongRange(low, low, high, high);
    }

    /**
     * Get low bound of the number range.
     * <p>
     * For example:
     * <pre>
     * long low = LongRange.of(2L, 4L).getMin();
     * </pre>
     */
    public long getMin() {
        return minLow;
    }

    /**
     * Get high bound of the number range.
     * <p>
     * For example:
     * <pre>
     * long high = LongRange.of(2L, 4L).getMax();
     * </pre>
     */
    public long getMax() {
        return maxHigh;
    }

    /**
     * Check if a given number is contained within the defined low and high bounds
     *
     * @param number The number to be validated
     */
    public boolean contains(long number) {
        // Both ends inclusive: LongRange.of(2, 4) contains 2, 3 and 4 but not 5.
        return number >= getMin() && number <= getMax();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongRange)) {
            return false;
        }
        final LongRange lr = (LongRange) other;
        return minLow == lr.minLow && minHigh == lr.minHigh && maxLow == lr.maxLow && maxHigh == lr.maxHigh;
    }

    @Override
    public int hashCode() {
        // Shifts of a long use only the low 6 bits of the count, so the counts wrap modulo 64;
        // equal ranges still hash the same.
        long hashCode = minLow + minHigh << (int) (minHigh + 16L)
                >> (int) (maxLow + 48L) << (int) (maxLow + 32L)
                >> (int) (32L + maxHigh) << (int) (maxHigh + 48L) >> 16;
        // Folds the upper 32 bits into the lower for the int result.
        return (int) (hashCode ^ (hashCode >>> 32));
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(minLow);
        // The slash parts only appear if a pair differs; of() never makes that, so output is like
        // "2 - 4".
        if (minLow != minHigh) {
            buffer.append('/');
            buffer.append(minHigh);
        }
        buffer.append(" - ");
        buffer.append(maxLow);
        if (maxLow != maxHigh) {
            buffer.append('/');
            buffer.append(maxHigh);
        }
        return buffer.toString();
    }
}
