/*
 * Fetches the global config for a project and writes its notification, point API and SDK config
 * URLs to the sink. A missing project ID or a 403/404 reply is reported as an authentication
 * error. Other non-success replies, an empty body or any thrown exception are only logged. In all
 * of these cases nothing is persisted.
 */
package au.com.melmeren.point.background

import au.com.melmeren.point.BDAuthenticationError
import au.com.melmeren.point.ServiceErrorReporter
import au.com.melmeren.point.api.ConfigService
import au.com.melmeren.point.net.engine.Logger2
import au.com.melmeren.point.net.engine.ServerUrlSink

/**
 * Fetches the global config from the API and persists its endpoints.
 *
 * Fatal errors (invalid/missing projectId) are reported via [errorReporter].
 */
internal suspend fun refreshGlobalConfig(
    projectId: String?,
    globalConfigService: ConfigService,
    globalConfigPersistence: ServerUrlSink,
    errorReporter: ServiceErrorReporter,
    logger: Logger2,
) {
    if (projectId == null) {
        logger.log("Missing projectID, reporting fatal error")
        errorReporter.reportServiceError(BDAuthenticationError("Missing projectID"))
        return
    }
    try {
        val globalConfigResponse = globalConfigService.fetchGlobalConfig(projectId)
        logger.log("GlobalConfig response: $globalConfigResponse")

        // These codes are checked before isSuccessful because both are non-2xx and would otherwise
        // be logged as an ordinary failure instead of being reported.
        if (globalConfigResponse.code() == 403 || globalConfigResponse.code() == 404) {
            logger.log("ProjectID is invalid, reporting fatal error")
            errorReporter.reportServiceError(BDAuthenticationError("Invalid ProjectID"))
            return
        }
        if (!globalConfigResponse.isSuccessful) {
            logger.log("Error while refreshing GlobalConfig: ${globalConfigResponse.message()}")
            return
        }
        val globalConfig = globalConfigResponse.body()
        if (globalConfig == null) {
            logger.log("Error while refreshing GlobalConfig: Empty response")
            return
        }
        // These setters run only after a non-null body, so a failed fetch leaves the stored URLs
        // as they were.
        globalConfigPersistence.setNotificationUrl(globalConfig.notificationUrl)
        globalConfigPersistence.setPointUrl(globalConfig.pointApiUrl)
        globalConfigPersistence.setConfigUrl(globalConfig.sdkConfigUrl)
        logger.log("GlobalConfig endpoints refreshed")
    } catch (e: Exception) {
        logger.log("Exception while refreshing GlobalConfig: ${e.message}")
    }
}
