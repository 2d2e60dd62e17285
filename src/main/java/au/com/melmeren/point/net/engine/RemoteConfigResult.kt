package au.com.melmeren.point.net.engine

import au.com.melmeren.model.RemoteConfig
import au.com.melmeren.point.BDRemoteConfigError

/**
 * Result of a remote config fetch: either the config or the error.
 */
sealed class RemoteConfigResult {

    data class RemoteConfigSuccess(val remoteConfig: RemoteConfig) : RemoteConfigResult()
    data class RemoteConfigError(val configError: BDRemoteConfigError) : RemoteConfigResult()
}
