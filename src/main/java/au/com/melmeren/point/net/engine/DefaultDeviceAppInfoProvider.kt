/*
 * Implements DeviceAppInfoProvider by handing the stored context to AppState, AppInfo and
 * DeviceInfo. appInfo and deviceInfo are computed getters, so each read calls AppInfo.fromContext
 * or the DeviceInfo constructor again.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.model.DeviceInfo

internal class DefaultDeviceAppInfoProvider(private val context: Context) : DeviceAppInfoProvider {
    override suspend fun getAppState(): AppState {
        return AppState.getAppState(context)
    }
    override val appInfo: AppInfo
        get() = AppInfo.fromContext(context)
    override val deviceInfo: DeviceInfo
        get() = DeviceInfo()
    /**
     * Uses getBasicAppState rather than the getAppState used by the interface method.
     */
    suspend fun loadAppState(): AppState {
        return AppState.getBasicAppState(context)
    }
}
