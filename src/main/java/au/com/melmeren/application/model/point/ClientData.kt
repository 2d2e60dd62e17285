package au.com.melmeren.application.model.point

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * ClientData class that contains the data information regarding the instanced [Point].
 * @param installationRef Installation reference
 * @param locationMethod Method used to calculate the location
 * @param batteryStatus Battery status of the user's device
 * @param backLightStatus Back light status, may be null.
 * @param deviceType Device type
 * @param osVersion Operating system version
 * @param speed Instanced [Point] user's speed
 */
@JsonClass(generateAdapter = true)
internal data class ClientData(val installationRef: String,
                      val locationMethod: String,
                      val batteryStatus: String,
                      val backLightStatus: String?,
                      val deviceType: String,
                      val osVersion: String,
                      val speed: Float): Serializable
