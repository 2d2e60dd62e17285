/*
 * Defines two request payloads that share credentials and version through a sealed base, so code
 * can accept either kind. Each subclass carries a requestType string whose default value tells the
 * kinds apart.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.application.model.credentials.DeviceCredentials
import au.com.melmeren.model.geo.Point
import au.com.melmeren.util.Version
import com.squareup.moshi.JsonClass

internal sealed class PointRequest(open val credentials: DeviceCredentials, open val version: Version) {
    /**
     * With Moshi codegen, radius and requestType take their defaults when their keys are absent
     * from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class RulesRequest(val clientData: ClientData, val currentDevicePosition: Point, val maxNumberOfFencesToReturn: Int,
                       val radius: Int = 0, override val version: Version, override val credentials: DeviceCredentials,
                       val requestType: String = "rules") : PointRequest(credentials, version)


    @JsonClass(generateAdapter = true)
    data class DataLogRequest(val remoteDeviceDataLogEntry: RemoteDeviceDataLogEntry, override val version: Version, override val credentials: DeviceCredentials,
                         val requestType: String = "dataLog") : PointRequest(credentials, version)
}
