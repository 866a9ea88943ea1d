@file:JvmName("ComparisonsKt")

package kotlin.comparisons

import co.ab180.airbridge.core.common.Version
import co.vellezo.offerwall.base.presenter.list.`AOBaseListViewModel$updateAds$$inlined$thenBy$1`
import kotlin.SinceKotlin
import kotlin.time.DurationUnit

/**
 * Selectors are tried in order and the first nonzero result wins, with null values sorting first;
 * calling with no selectors throws IllegalArgumentException.
 */
public fun f(a: Version, b: Version, vararg selectors: (Version) -> Comparable<*>?):
    Int = compareValuesBy(a, b, *selectors)

/**
 * Returns the larger of two [DurationUnit] values.
 */
@SinceKotlin("1.1")
public fun g(a: DurationUnit, b: DurationUnit): Comparable<DurationUnit> = maxOf(a, b)

/**
 * Returns a new comparator that first compares elements using `this` comparator, and if they are considered equal,
 * compares them using [comparator].
 */
public infix fun `AOBaseListViewModel$updateAds$$inlined$thenBy$1`.h(comparator: Comparator<Any?>):
    Comparator<*> = then(comparator)
