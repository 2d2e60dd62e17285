/*
 * Declares the callbacks a host app implements to hear of check-ins to and check-outs from beacons
 * and fences. Every member is marked deprecated, with GeoTriggeringEventReceiver named as the
 * replacement. Check-in callbacks receive a LocationInfo and an isCheckin flag, and check-out
 * callbacks receive an int dwell time in their place. Each callback also gets the ZoneInfo and a
 * string-to-string custom metadata map. Extending Serializable means any fields an implementation
 * holds must be serializable too.
 */
package au.com.melmeren.point;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.point.net.engine.BeaconInfo;
import au.com.melmeren.point.net.engine.FenceInfo;
import au.com.melmeren.point.net.engine.LocationInfo;
import au.com.melmeren.point.net.engine.ZoneInfo;

import java.io.Serializable;
import java.util.Map;

import kotlin.ReplaceWith;

@kotlin.Deprecated(message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.", replaceWith = @ReplaceWith(expression = "GeoTriggeringEventReceiver", imports = "au.com.melmeren.point.net.engine"))
public interface ApplicationNotificationListener extends Serializable {

    /**
     * Only the beacon check-in passes a Proximity value; the fence check-in otherwise takes the
     * same kinds of arguments.
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "GeoTriggeringEventReceiver", imports = "au.com.melmeren.point.net.engine"))
    void onCheckIntoBeacon(BeaconInfo beaconInfo, ZoneInfo zoneInfo, LocationInfo locationInfo,
                           Proximity proximity, Map<String, String> customMetaData, boolean isCheckin);

    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "GeoTriggeringEventReceiver", imports = "au.com.melmeren.point.net.engine"))
    void onCheckIntoFence(FenceInfo fenceInfo, ZoneInfo zoneInfo,
                          LocationInfo locationInfo, Map<String, String> customMetaData, boolean isCheckin);

    /**
     * dwellTime is a plain int, and this interface fixes no unit for it.
     */
    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "GeoTriggeringEventReceiver", imports = "au.com.melmeren.point.net.engine"))
    void onCheckedOutFromBeacon(BeaconInfo beaconInfo, ZoneInfo zoneInfo, int dwellTime, Map<String, String> customMetaData);

    @kotlin.Deprecated(
            message = "This method was deprecated since v15.3.0. Please refer to the migration guidelines.",
            replaceWith = @ReplaceWith(expression = "GeoTriggeringEventReceiver", imports = "au.com.melmeren.point.net.engine"))
    void onCheckedOutFromFence(FenceInfo fenceInfo, ZoneInfo zoneInfo, int dwellTime, Map<String, String> customMetaData);

}
