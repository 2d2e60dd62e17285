package au.com.melmeren.point.net.engine.lufilter;

public class BounceLocationFilter implements LocationFilter {
    //This speed allows 150 km/h.
    private double maxSpeed = 41.66;
    private double maxAcceleration = 10;
    private double maxBearingChange = 90;
    private double maxAccuracy = 30;
    /**
     * Compared against the millisecond delta after multiplying by 1000, so up to 15000 ms passes.
     */
    private double maxTimeDeltaSeconds = 15;
    private double maxDistance = 77;
    private FilteredLocation lastLocation;

    private boolean isPlausible(FilteredLocation nextLocation, FilteredLocation previousLocation) {

        // compute the location deltas for the nextLocation (eg: distanceTo) and find out if the next nextLocation
        // could have plausibly come before the regardedPreviousLocation.
        // ie: could the person reasonably plausibly have moved between the two
        nextLocation.updateFrom(previousLocation);

        // to detect the bearing change we need three locations
        double bearingChangeLatest = nextLocation.getBearingChange();
        double bearingChangeLast = previousLocation.getBearingChange();

        // Compares bearings from two successive location pairs, so three locations are needed; a
        // -1 on either side skips the check in bOk.
        double bearingChange = angularDifference(bearingChangeLatest, bearingChangeLast);

        double computedSpeed = nextLocation.getComputedSpeed();
        double acceleration = nextLocation.getAcceleration();
        double distance = nextLocation.getDistance();
        double timeDelta = nextLocation.getTimeDelta();

        // A zero or negative delta, or one over 15 s, fails; -1 passes only because it means
        // underived.
        boolean tOk = (timeDelta == -1 || (timeDelta > 0 && timeDelta <= maxTimeDeltaSeconds * 1000));

        boolean dOk = (distance == -1 || distance <= maxDistance);

        boolean sOk = (computedSpeed == -1 || computedSpeed <= maxSpeed); // assume oK

        boolean aOk = (acceleration == -1000 || Math.abs(acceleration) <= maxAcceleration);

        boolean bOk = (bearingChangeLast == -1 || bearingChangeLatest == -1 || bearingChange <= maxBearingChange); // no two bearing to compare

        long time = previousLocation.getTime();
        // The last five digits of the previous location's millisecond time label the reason, e.g.
        // 1700000012345 gives 12345.
        int microSeconds = (int) (time - ((time / 100000) * 100000)); // extract trailing 5 digit integer only for attached reason


        // Each check writes "_" when it passes or its letter when it fails, so "12345>_D___" means
        // only the distance check failed.
        nextLocation.setFilterReason(String.format("%05d>" + (tOk ? "_" : "T") + (dOk ? "_" : "D") + (sOk ? "_" : "S") + (aOk ? "_" : "A") + (bOk ? "_" : "B"), microSeconds));
        return tOk && dOk && sOk && aOk && bOk;

    }


    private void classify(FilteredLocation location) {

        if (location.getAccuracy() <= maxAccuracy) {
            //If last location not set then don't classify as reliable
            //as we can't be sure it's not a bounce
            //check the last location first to see if it's in fact a bounce
            if (lastLocation != null) {
                // updateFrom inside isPlausible sets the derived values kept on a reliable
                // location.
                if (isPlausible(location, lastLocation)) {
                    location.setAccuracyLevel(AccuracyLevel.HighAccuracyReliable);
                    // Derived values computed against an unreliable predecessor are discarded.
                    if (lastLocation.getAccuracyLevel() != AccuracyLevel.HighAccuracyReliable) {
                        //if the last location wasn't reliable then reset the derived values
                        location.resetDerived();
                    }
                } else {
                    location.setAccuracyLevel(AccuracyLevel.HighAccuracyBounce);
                    location.resetDerived();
                }
            } else {
                //if there was no last location saved
                //then can't compare so marking it as needing further classification
                location.setAccuracyLevel(AccuracyLevel.HighAccuracyBounce);
                //for debugging purpose we'll add a reason
                location.setFilterReason("noLAL");
                location.resetDerived();
            }

            // Every sufficiently accurate location becomes the new comparison point, even a
            // bounce; low-accuracy ones never do.
            lastLocation = location;
        } else {
            //this point has failed on its own and is deemed as bad as it has insufficient accuracy
            location.setAccuracyLevel(AccuracyLevel.LowAccuracy);
            location.resetDerived();

        }
    }

    private double angularDifference(double bearingChangeLatest, double bearingChangeLast) {
        // Absolute difference; past 180 the shorter way round is used, e.g. 350 and 10 differ by
        // 20.
        double bearingDiff = Math.max(bearingChangeLast - bearingChangeLatest, bearingChangeLatest - bearingChangeLast); // absolute difference of the two
        if (bearingDiff > 180) return 360 - bearingDiff; // deal with circular nature

        return bearingDiff;
    }


    @Override
    public boolean accept(FilteredLocation location) {
        classify(location);
        // Low-accuracy locations are accepted; only high-accuracy bounces, including the first
        // high-accuracy one with no predecessor, are rejected.
        return location.getAccuracyLevel() != AccuracyLevel.HighAccuracyBounce;
    }
}
