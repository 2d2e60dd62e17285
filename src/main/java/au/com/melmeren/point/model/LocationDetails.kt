package au.com.melmeren.point.model

import org.threeten.bp.Instant

/**
 * Represents basic details of a location.
 */
interface LocationDetails {
  /**
   * Degrees, as latitude and longitude normally are. No range check is made here.
   */
  val latitude: Double

  val longitude: Double

  /**
   * Altitude, if available
   */
  val altitude: Double?

  /**
   * Speed over the ground, if available
   */
  val speed: Float?

  val bearing: Float?

  /**
   * Accuracy of the position
   */
  val horizontalAccuracy: Float

  /**
   * Vertical accuracy if available
   */
  val verticalAccuracy: Float?

  val time: Instant
}
