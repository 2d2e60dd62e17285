/*
 * Ranks a location fix, from Unknown through low accuracy to reliable high accuracy.
 */
package au.com.melmeren.point.net.engine.lufilter;

public enum AccuracyLevel {
    Unknown(-1),
    LowAccuracy(0),
    HighAccuracyBounce(1),
    HighAccuracyReliable(2);

    private final int value;

    AccuracyLevel(int value) {
        this.value = value;
    }
}
