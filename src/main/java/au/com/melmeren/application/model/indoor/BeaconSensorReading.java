/*
 * A mutable pair of a Beacon and its Proximity; both fields start null until their setters are
 * called.
 */
package au.com.melmeren.application.model.indoor;

import au.com.melmeren.application.model.Proximity;

public class BeaconSensorReading {
    private Beacon beacon;
    private Proximity proximity;

    public Beacon getBeacon() {
        return this.beacon;
    }

    public Proximity getProximity() {
        return this.proximity;
    }

    public void setBeacon(Beacon beacon) {
        this.beacon = beacon;
    }

    public void setProximity(Proximity proximity) {
        this.proximity = proximity;
    }
}
