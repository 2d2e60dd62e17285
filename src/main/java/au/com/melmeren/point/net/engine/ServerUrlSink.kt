/*
 * Receives notification, remote config and point server URLs; BluedotPrefs stores each.
 */
package au.com.melmeren.point.net.engine

interface ServerUrlSink {
    fun setNotificationUrl(notificationUrl: String)
    fun setConfigUrl(remoteConfigUrl: String)
    fun setPointUrl(pointUrl: String)
}
