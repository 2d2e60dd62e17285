/*
 * Keeps a rule set in sync between a local cache and downloads scheduled through a
 * DownloadScheduler. start loads cached rules on a background scope, hands them to the listener,
 * and requests a paging download when nothing is cached, the cache fails to parse, or its expiry
 * has passed. Cached and downloaded responses both go through parseAndStoreRules, which persists
 * only downloaded ones and schedules the next RDI download after the rule set's validity interval.
 * stop cancels pending downloads and the scope.
 */
package au.com.melmeren.point.background

import au.com.melmeren.application.model.point.RulesResponse
import au.com.melmeren.point.net.engine.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant

/**
 * - Schedules and unschedules worker that retrieves rules from backend at a regular period
 * - Parses rule responses and ensures they get persisted and processed
 */
internal class RulesManager @JvmOverloads constructor(
    private val ruleSetUpdateListener: RuleSetListener,
    private val rulesPersistence: RulesCache,
    private val rulesRequestScheduler: DownloadScheduler,
    private val logger: Logger2,
    private val dispatcherProvider: CoroutineDispatchers = CoroutineDispatchers(),
    private val prepareRulesResponse: (String) -> RulesResponse?
) : RulesSyncController {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(dispatcherProvider.defaultDispatcher + SupervisorJob())

    override fun start() {
        scope.launch {
            val persistedRules = rulesPersistence.getRulesWithExpiry()
            if (persistedRules == null) {
                requestDownload(DownloadSource.PAGING)
            } else {
                try {
                    // Cached rules are not saved again, but a follow-up download is still
                    // scheduled after their full validity interval, not the time left.
                    parseAndStoreRules(persistedRules.rulesString, false)
                } catch (e: Throwable) {
                    val message = "Error while processing persisted rules: ${e.message}"
                    logger.log(message)
                    // A cache that fails to parse is cleared so the next start does not hit it
                    // again.
                    rulesPersistence.clearRules()
                    requestDownload(DownloadSource.PAGING)
                    return@launch
                }
                // Expired rules are still applied first; the download replaces them later.
                if (Instant.now().isAfter(Instant.ofEpochSecond(persistedRules.expirySeconds))) {
                    requestDownload(DownloadSource.PAGING)
                }
            }
        }
    }

    override fun requestDownload(source: DownloadSource) {
        scheduleDownloadAfter(source)
    }

    private fun scheduleDownloadAfter(source: DownloadSource, delayInSeconds: Long = 0) {
        logger.log("Scheduling rule download for $source in $delayInSeconds seconds")
        rulesRequestScheduler.scheduleDownload(source, delayInSeconds)
    }

    override suspend fun processResponse(responseString: String) {
        parseAndStoreRules(responseString, true)
    }

    /**
     * Throws IllegalArgumentException when the parser returns null or no rules; processResponse
     * passes it to its caller.
     */
    private suspend fun parseAndStoreRules(responseString: String, persist: Boolean) {
        val rulesSet = prepareRulesResponse(responseString)?.rulesSet
        if (rulesSet == null || rulesSet.rules.isEmpty()) {
            throw IllegalArgumentException("Rules response did not contain valid rules")
        }
        val validityInSeconds = rulesSet.validDateRange.intervalSeconds.toLong()

        // Persisting and scheduling wait until the listener returns on the main dispatcher.
        withContext(dispatcherProvider.mainDispatcher) {
            ruleSetUpdateListener.handleRuleSet(ruleSet = rulesSet)
        }

        if (persist) {
            // Expiry is stored as epoch seconds: a 3600-second validity saved at time T stores
            // T+3600.
            rulesPersistence.saveRules(responseString, Instant.now().plusSeconds(validityInSeconds).epochSecond)
        }
        // A zero or negative interval schedules no follow-up download.
        if (validityInSeconds > 0) {
            // schedule next rule download
            scheduleDownloadAfter(DownloadSource.RDI, validityInSeconds)
        }
    }

    override fun stop() {
        rulesRequestScheduler.cancelDownload()
        scope.cancel()
    }

}
