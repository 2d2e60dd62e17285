/*
 * Copies a Beacon's fields into a BeaconInfo, taking the point from its location; the beacon and
 * its location must be non-null.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.indoor.Beacon;

class BeaconInfoMapper {

    static BeaconInfo toBeaconInfo(Beacon beacon) {
        return new BeaconInfo(
                beacon.getId(),
                beacon.getName(),
                beacon.getMacAddress(),
                beacon.getLocation().getPoint(),
                beacon.getRange(),
                beacon.getTxPower(),
                beacon.getDescription());
    }

}
