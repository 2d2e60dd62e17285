/*
 * Wraps one location fix with its time, provider, bearing and device speed, plus derived values
 * (time delta, distance, computed speed, acceleration and travel heading) that updateFrom fills in
 * by comparing this fix with an earlier one. Until updateFrom runs, and after resetDerived, the
 * derived fields hold sentinels: -1, or -1000 for acceleration, which readers treat as "not
 * computed". Acceleration builds on the previous fix's computed speed, so fixes must be fed to
 * updateFrom in time order for it to be filled.
 */
package au.com.melmeren.point.net.engine.lufilter;

import au.com.melmeren.model.geo.Location;
import au.com.melmeren.model.geo.Point;

public class FilteredLocation extends Location {

    /**
     * Mean Earth radius in metres, used by the haversine formula in distanceTo.
     */
    private static final double EARTH_RADIUS = 6.371E06; // (in m)
    /**
     * Together with the speed threshold below, this gates the heading in updateFrom: it is
     * computed only when the step is longer than 0.3 m and faster than 1 m/s, otherwise
     * bearingChange stays -1.
     */
    private static final double BEARING_CHANGE_DISTANCE_THRESHOLD = 0.3; // (in m)
    private static final double BEARING_CHANGE_SPEED_THRESHOLD = 1.0; // (in mps)

    private long time;
    private String provider;
    private float bearing; // (in degrees)
    private String filterReason;

    /**
     * Stays Unknown until a filter sets a level.
     */
    private AccuracyLevel accuracyLevel = AccuracyLevel.Unknown;
    private long timeDelta = -1; // (in ms)
    private double distance = -1; //(in m)
    private double computedSpeed = -1; // (in mps) as computed/derived from location delta values
    private float deviceSpeed; // the speed value provided by the device driver
    /**
     * Acceleration can legitimately be negative, including -1, so -1000 serves as its "not
     * computed" marker instead of -1.
     */
    private double acceleration = -1000; // based on deltas of computed speed values
    /**
     * Holds the heading from the previous fix to this one in degrees 0 to 360, or -1 when not
     * computed.
     */
    private double bearingChange = -1;

    /**
     * Copies position, altitude, accuracy, speed, bearing and provider from an Android fix; a null
     * argument throws IllegalArgumentException.
     */
    public FilteredLocation(android.location.Location androidLocation) {
        if (androidLocation == null) {
            throw new IllegalArgumentException("androidLocation cannot be null");
        }

        setTime(androidLocation.getTime());
        setPoint(new Point(androidLocation.getLatitude(), androidLocation.getLongitude()));
        setAltitude(androidLocation.getAltitude());
        setAccuracy(androidLocation.getAccuracy());
        // getVerticalAccuracyMeters exists only from Android O (API 26), so on older devices
        // altitude accuracy is never set here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (androidLocation.hasVerticalAccuracy()) {
                setAltitudeAccuracy(androidLocation.getVerticalAccuracyMeters());
            }
        }

        // -1 marks "no speed reported", which keeps it distinct from a real speed of zero.
        float speed = -1;
        if (androidLocation.hasSpeed()) {
            speed = androidLocation.getSpeed();
        }
        setDeviceSpeed(speed);

        // -1 marks "no bearing reported", since 0 is a valid north bearing.
        float bearing = -1;
        if (androidLocation.hasBearing()) {
            bearing = androidLocation.getBearing();
        }
        setBearing(bearing);

        setProvider(androidLocation.getProvider());
    }

    /**
     * Builds a fix from plain values with zero altitude and altitude accuracy, and -1 for device
     * speed and bearing.
     */
    public FilteredLocation(long time, double latitude, double longitude, float accuracy, String provider) {
        setTime(time);
        setPoint(new Point(latitude, longitude));
        setAltitude(0);
        setAccuracy(accuracy);
        setAltitudeAccuracy(0);
        setDeviceSpeed(-1);
        setBearing(-1);
        setProvider(provider);
    }

    private void setDistance(double distance) {
        this.distance = distance;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    double getAcceleration() {
        return acceleration;
    }

    /**
     * Compares the superclass state, time, speeds, bearing, every derived value and the accuracy
     * level; provider and filterReason are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilteredLocation)) return false;
        if (!super.equals(o)) return false;

        FilteredLocation that = (FilteredLocation) o;

        if (time != that.time) return false;
        if (Float.compare(that.deviceSpeed, deviceSpeed) != 0) return false;
        if (Float.compare(that.bearing, bearing) != 0) return false;
        if (timeDelta != that.timeDelta) return false;
        if (Double.compare(that.distance, distance) != 0) return false;
        if (Double.compare(that.computedSpeed, computedSpeed) != 0)
            return false;
        if (Double.compare(that.acceleration, acceleration) != 0)
            return false;
        if (Double.compare(that.bearingChange, bearingChange) != 0)
            return false;
        return accuracyLevel == that.accuracyLevel;

    }

    double getBearingChange() {
        return bearingChange;
    }

    double getDistance() {
        return distance;
    }

    double getComputedSpeed() {
        return computedSpeed;
    }

    long getTimeDelta() {
        return timeDelta;
    }

    public float getDeviceSpeed() {
        return deviceSpeed;
    }

    public long getTime() {
        return time;
    }

    public AccuracyLevel getAccuracyLevel() {
        return accuracyLevel;
    }

    private void setTimeDelta(long timeDelta) {
        this.timeDelta = timeDelta;
    }

    private void setComputedSpeed(double computedSpeed) {
        this.computedSpeed = computedSpeed;
    }

    public void setDeviceSpeed(float deviceSpeed) {
        this.deviceSpeed = deviceSpeed;
    }

    public String getFilterReason() {
        return filterReason;
    }

    private void setAcceleration(double acceleration) {
        this.acceleration = acceleration;
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * Great-circle distance in metres by the haversine formula, ignoring altitude. Example: two
     * points 0.001 degrees of latitude apart give about 1.745e-5 rad times 6.371e6, roughly 111 m.
     */
    public double distanceTo(FilteredLocation location) {
        double regardedLatitude = getPoint().getLatitude();
        double otherLatitude = location.getPoint().getLatitude();
        double regardedLongitude = getPoint().getLongitude();
        double otherLongitude = location.getPoint().getLongitude();
        double otherLatitudeInRad = Math.toRadians(otherLatitude);
        double regardedLatitudeInRad = Math.toRadians(regardedLatitude);

        double latitudeDifference = Math.toRadians(otherLatitude - regardedLatitude);
        double longitudeDifference = Math.toRadians(otherLongitude - regardedLongitude);

        double haversine = Math.sin(latitudeDifference / 2) * Math.sin(latitudeDifference / 2) +
                Math.cos(otherLatitudeInRad) * Math.cos(regardedLatitudeInRad) *
                        Math.sin(longitudeDifference / 2) * Math.sin(longitudeDifference / 2);
        double angularDistance = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));

        return EARTH_RADIUS * angularDistance;
    }

    /**
     * Returns true only when latitude, longitude and accuracy match exactly and this fix is
     * strictly older than the given one; an equal time returns false.
     */
    public boolean isDuplicateEarlierThan(FilteredLocation latestLocationObservation) {

        if (getPoint().getLatitude() != latestLocationObservation.getPoint().getLatitude()) {
            //latitude different so not a duplicate
            return false;
        }

        if (getPoint().getLongitude() != latestLocationObservation.getPoint().getLongitude()) {
            //longitude different so not a duplicate
            return false;
        }

        if (getAccuracy() != latestLocationObservation.getAccuracy()) {
            //accuracy different, so not a duplicate
            return false;
        }

        if ((getTime() != latestLocationObservation.getTime()) && (getTime() < latestLocationObservation.getTime())) {
            //and the current location was taken earlier than the one considered for duplication
            return true;
        }

        return false;
    }

    void setFilterReason(String filterReason) {
        this.filterReason = filterReason;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    private void setBearingChange(double bearingChange) {
        this.bearingChange = bearingChange;
    }

    /**
     * Restores the same sentinels as the field initialisers, so readers treat every derived value
     * as absent.
     */
    void resetDerived() {
        timeDelta = -1;
        distance = -1;
        computedSpeed = -1;
        acceleration = -1000;
        bearingChange = -1;
    }

    /**
     * This function updates all the derived values for the calling filtered location i.e. contained within the fields
     *  - timeDelta
     *  - distance
     *  - computedSpeed
     *  - acceleration
     *  - bearingChange
     * So we can determine if the new update is a bounce
     * @param previousLocation the FilteredLocation object containing the previous location object
     *                         which was use together with the current location to determine this locations
     *                          - timeDelta
     *                          - distance
     *                          - computedSpeed
     *                          - acceleration
     *                          - bearingChange
     */
    void updateFrom(FilteredLocation previousLocation) {
        // Resetting first means the early return for dt == 0 leaves every derived value except
        // timeDelta at its sentinel.
        resetDerived();

        // Milliseconds from the previous fix to this one.
        long dt = this.getTime() - previousLocation.getTime();

        //capture this time delta on the current location
        this.setTimeDelta(dt);

        //if we've ended up with two on the exact same milli second
        //then just return without the other derived values
        if (dt == 0) {
            return;
        }

        // Example: dt of 5000 ms gives 5 s; a 50 m step then gives a computed speed of 10 m/s.
        double dtInSecs = (double) dt / 1000d;

        // assume zero altitude differences
        double distanceInMetres = this.distanceTo(previousLocation);
        double computedSpeed = distanceInMetres / dtInSecs;
        double acceleration = -1000;

        //We can't compute the acceleration if this is the first location object
        //in a chain i.e. the previousLocationObject doesn't have a speed value
        if (previousLocation.getComputedSpeed() != -1) {
            double aDs = computedSpeed - previousLocation.getComputedSpeed();
            double aDt = aDs / dtInSecs;
            acceleration = aDt;
        }

        double bearingChange = -1;
        // A step of 0.2 m, or one slower than 1 m/s, leaves the heading at -1.
        if (distanceInMetres > BEARING_CHANGE_DISTANCE_THRESHOLD &&  computedSpeed > BEARING_CHANGE_SPEED_THRESHOLD) {
            // bearingTo measures from the previous fix towards this one, so the stored value is
            // the direction of travel, not a difference between two headings.
            double currentBearing = this.bearingTo(previousLocation); //our current location object
                    bearingChange = currentBearing;
        }

        // The derived fields are only written here, after every value has been computed.
        this.setDistance(distanceInMetres);
        this.setComputedSpeed(computedSpeed);
        this.setAcceleration(acceleration);
        this.setBearingChange(bearingChange);
    }

    public void setAccuracyLevel(AccuracyLevel accuracyLevelOne) {
        this.accuracyLevel = accuracyLevelOne;
    }

    /**
     * Initial great-circle bearing from the given location to this one, in degrees. Example: with
     * equal longitudes and this point further north, the x component is 0 and the y component is
     * positive, giving 0 degrees.
     */
    private double bearingTo(FilteredLocation location) {

        double otherLatitudeInRad = Math.toRadians(location.getPoint().getLatitude());
        double otherLongitudeInRad = Math.toRadians(location.getPoint().getLongitude());

        double regardedLatitudeInRad = Math.toRadians(getPoint().getLatitude());
        double regardedLongitudeInRad = Math.toRadians(getPoint().getLongitude());

        double longitudeDifference = regardedLongitudeInRad - otherLongitudeInRad;

        double calculatedBearingXComp = Math.sin(longitudeDifference) * Math.cos(regardedLatitudeInRad);
        double calculatedBearingYComp = Math.cos(otherLatitudeInRad) * Math.sin(regardedLatitudeInRad) -
                Math.sin(otherLatitudeInRad) * Math.cos(regardedLatitudeInRad) * Math.cos(longitudeDifference);

        double calculatedBearingInRad = Math.atan2(calculatedBearingXComp, calculatedBearingYComp);
        double calculatedBearingInDeg = Math.toDegrees(calculatedBearingInRad);

        // atan2 returns -180 to 180 degrees, so negatives are shifted into 0 to 360; for example,
        // -90 (due west) becomes 270.
        return (calculatedBearingInDeg < 0) ? 360 + calculatedBearingInDeg : calculatedBearingInDeg;

    }

}
