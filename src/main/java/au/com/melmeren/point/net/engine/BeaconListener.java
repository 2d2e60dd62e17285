/*
 * Callback for a detected beacon and for a change of SensitivityLevel.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.indoor.Beacon;

interface BeaconListener {

    void onBeaconDetected(Beacon beacon);

    void onSensitivityChanged(SensitivityLevel sensitivityLevel);
}
