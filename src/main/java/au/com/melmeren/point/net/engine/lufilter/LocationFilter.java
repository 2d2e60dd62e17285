/*
 * Declares one accept check that decides whether a location fix passes.
 */
package au.com.melmeren.point.net.engine.lufilter;

public interface LocationFilter {
    boolean accept(FilteredLocation location);
}
