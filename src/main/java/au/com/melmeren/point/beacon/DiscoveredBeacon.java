package au.com.melmeren.point.beacon;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.lang.exception.InstantiationForbiddenException;

/**
 * A single scan sighting, where identity is the MAC address alone and the RSSI does not count.
 */
class DiscoveredBeacon {

    private String macAddress;
    private int rssi;

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Negative estimates map to Far. Below 0.5 m is Immediate, 0.5 to 4 m inclusive is Near, and
     * anything beyond is Far.
     */
    public Proximity getProximity(int txPower) {
        double distance = estimateDistance(txPower);
        if (distance < 0.0) {
            return Proximity.Far; // no distance received, assume far
        } else if (distance < 0.5) {
            return Proximity.Immediate; // if less than 50 cm assume immeadiate
        } else if (distance <= 4) {
            return Proximity.Near; // 0.5 to 4 metres assume near
        } else {
            return Proximity.Far; // else assume far
        }
    }

    @Override
    public boolean equals(Object object) {
        boolean same = false;
        if (object instanceof DiscoveredBeacon) {
            // A null MAC on this side throws NullPointerException, whereas hashCode tolerates
            // null.
            same = this.macAddress.equals(((DiscoveredBeacon) object).getMacAddress());
        }
        return same;
    }

    @Override
    public int hashCode() {
        return macAddress != null ? macAddress.hashCode() : 0;
    }

    private DiscoveredBeacon() {
        //Privatise the default constructor.
        throw new InstantiationForbiddenException();
    }

    public DiscoveredBeacon(String macAddress, int rssi) {
        this.macAddress = macAddress;
        this.rssi = rssi;
    }

    /**
     * Returns an estimated distance away from the beacon in metres,
     * based on the ratio of the received signal strength to the reference power.
     * @param txPower the beacon's reference transmit power
     */
    public double estimateDistance(int txPower) {
        double d;
        double ratio = rssi * 1.0 / txPower;

        if (ratio < 1.0) {
            d =  Math.pow(ratio,10);
        } else {
            d =  0.89976 * Math.pow(ratio,7.7095) + 0.111;
        }
        return d;
    }

}
