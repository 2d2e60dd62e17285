/*
 * Declares the device, app and app-state data that a provider must expose; only getAppState
 * suspends.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.point.model.DeviceInfo

internal interface DeviceAppInfoProvider{
    val deviceInfo: DeviceInfo
    suspend fun getAppState(): AppState
    val appInfo: AppInfo
}
