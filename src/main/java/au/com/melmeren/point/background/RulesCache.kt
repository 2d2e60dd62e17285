/*
 * Stores a rules JSON string with an expiry duration in seconds; reading it back may return null.
 */
package au.com.melmeren.point.background

interface RulesCache {

    fun getRulesWithExpiry(): RulesWithExpiry?
    fun saveRules(rulesJsonString: String, expiryDurationSeconds: Long)
    fun clearRules()

    data class RulesWithExpiry(val rulesString:String, val expirySeconds:Long)
}
