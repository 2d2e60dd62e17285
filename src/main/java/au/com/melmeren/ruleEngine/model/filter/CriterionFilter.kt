package au.com.melmeren.ruleEngine.model.filter

import android.content.Context
import au.com.melmeren.util.id.UuidGenerator

/**
 * Filter for a complex object for which we need to encapsulate complex logic.
 * This class will allow us to generalize that complex logic into a single abstract class using elements from the
 * Strategy pattern.
 */

abstract class CriterionFilter<T : Any>(
    @field:Transient override val id : String = UuidGenerator().generateId(),
    override val name: String = "",
    filterType: String,
    @field:Transient open val criterionProviderKey: String,
    cachedCriterionProviderKey: String = criterionProviderKey
) : Filter(name, filterType = filterType, id = id) {

    /**
     * Defaults to criterionProviderKey; it is the only key accepted by getCriterionProvider and
     * setCriterionProvider.
     */
    open val cachedCriterionProviderKey = cachedCriterionProviderKey
    @Transient
    private var criterionProvider: CriterionProvider<T>? = null
    @Transient
    private var lastEvaluatedCriterion: T? = null

    var cachedCriterionProviderKeys: Set<String> = HashSet()

    /**
     * Returns false until a provider is set. When the provider returns a value equal to the last
     * evaluated one, the previous result is reused instead of evaluating again.
     */
    override fun evaluateInternal(context: Context?): Boolean {
        val currentProvider = criterionProvider ?: return false
        val currentCriterion : T = currentProvider.criterion

        // Equality uses T's equals; on the first call lastEvaluatedCriterion is null, so any
        // non-null criterion is evaluated.
        return if (currentCriterion == lastEvaluatedCriterion) {
            // No new data available, evaluate based on last evaluation!
            lastEvaluation
        } else {
            // Recorded before evaluation, so if the subclass evaluation throws, the same criterion
            // will later be treated as already evaluated and return the old lastEvaluation.
            lastEvaluatedCriterion = currentCriterion
            evaluateInternal(context, currentCriterion)
        }
    }

    /**
     * lookup the criterion provider assigned using [setCriterionProvider].
     * @return the provider, or null if the key is not the [cachedCriterionProviderKey]
     */
    open fun getCriterionProvider(providerKey: String): CriterionProvider<T>? {
        // Any other key yields null even when a provider has been set.
        return if (providerKey == cachedCriterionProviderKey) {
            criterionProvider
        } else {
            null
        }
    }

    /**
     * Adds a criterion providers so the filter can be evaluated on fresh data
     * @throws RuntimeException if the key is not the [cachedCriterionProviderKey]
     */
    open fun setCriterionProvider(providerKey: String, criterionProvider: CriterionProvider<T>) {
        // Only the single expected key is accepted; a mismatch throws instead of being ignored.
        if (providerKey == cachedCriterionProviderKey) {
            this.criterionProvider = criterionProvider
        } else {
            throw RuntimeException("Attempted to set a criterionProvider for unknown criterionProvider key '$providerKey', only the key '$cachedCriterionProviderKey' is expected by ${javaClass.simpleName}")
        }
    }

    /**
     * Evaluate whether this [Filter] should 'trigger' based of the criterion provied to the filter at the current time
     * @param c current context used when attempting evaluation
     * @param criterion criterion used when making evaluation
     *
     * @return true if this filter should be triggered, false otherwise. If unable to perform an
     * evaluation, false should be returned.
     */
    protected abstract fun evaluateInternal(c: Context?, criterion: T): Boolean
}
