/*
 * Exposes the current criterion value that a criterion filter reads on each evaluation.
 */
package au.com.melmeren.ruleEngine.model.filter

interface CriterionProvider<T> {
    val criterion: T
}
