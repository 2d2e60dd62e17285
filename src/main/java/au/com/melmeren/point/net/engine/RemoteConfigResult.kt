/*
 * Either a Success carrying a RemoteConfig or an Error carrying a BDRemoteConfigError.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.model.RemoteConfig
import au.com.melmeren.point.BDRemoteConfigError

internal sealed class RemoteConfigResult {

    data class Success(val remoteConfig: RemoteConfig) : RemoteConfigResult()
    data class Error(val configError: BDRemoteConfigError) : RemoteConfigResult()
}
