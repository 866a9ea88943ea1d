/*
 * Folds every provider's map into one, and on duplicate keys the provider iterated later wins.
 */
package app.analytics7

public fun Set<AnalyticsProvider>.mergeAnalyticsParams(): Map<String, Any?> {
    return fold(initial = emptyMap<String, Any?>()) { acc, param ->
        acc + param.toAnalyticsMap()
    }
}
