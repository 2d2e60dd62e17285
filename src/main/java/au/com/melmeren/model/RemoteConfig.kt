package au.com.melmeren.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class; any field missing from the JSON keeps the default
 * shown, e.g. remoteConfigUpdateInterval 24 * 3600 = 86400.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfig(
  val applicationLoggingEnabled: Boolean = false,

  val beaconActivationCoefficient : Double = 0.5,

  val beaconActivationDistance: Double = 30.0,

  val beaconCooloffCycleSecs: Int = 10,

  val beaconDiscoveyCycleSecs: Int = 20,

  val beaconReevaluationDistance: Double = 25.0,

  val checkoutDistanceAccuracy: Double = 50.0,

  val checkoutTimeAccuracy: Double = 60.0,

  val enableAlarmClock: Boolean = false,

  val filteringEnabled: Boolean = false,

  val heartbeat: HeartBeatConfig = HeartBeatConfig(),

  val tempo: TempoConfig = TempoConfig(),

  val trackingOnGpsAccuracyThreshold: Double = 200.0,

  val triggeringOnGpsAccuracyThreshold: Double = 20.0,

  val triggeringOnWifiAccuracyThreshold: Double = 100.0,

  val useCaseType: VenueType = VenueType.DEFAULT,

  val remoteConfigUpdateInterval: Int = 24 * 3600
) {
  /**
   * Metres. Not sent by the server (the adapter reads the fields above only), so they keep these
   * values: the distance to a fence beyond which the device counts as far from it, the base of
   * the safe distance that grows with speed, and the coarse accuracy bound in high-speed mode.
   */
  val stationaryDistance: Double = 250.0

  val safeGoLowDistance: Double = 500.0

  val highSpeedThreshold: Double = 1000.0
}
