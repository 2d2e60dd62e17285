/*
 * Receives the per-cycle results from the BLE service: readings for watched beacons seen, and for
 * beacons dropped after repeated misses.
 */
package au.com.melmeren.point.beacon;

import android.location.Location;

import au.com.melmeren.application.model.indoor.BeaconSensorReading;

import java.util.Collection;

public interface DiscoveryListener {
    public void onBeaconsRanged(Collection<BeaconSensorReading> foundBeacons, Location location);
    public void onBeaconsExited(Collection<BeaconSensorReading> exitedBeacons, Location location);
}
