@file:JvmName("RangesKt")

package kotlin.ranges

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.random.Random

/**
 * Clamps from below only: -2.5 becomes 0.0 and 3.0 stays 3.0. The value is replaced only when it
 * compares less than 0.0, so NaN and -0.0 come back unchanged, and large values are never capped.
 */
public fun a(value: Double): Double = value.coerceAtLeast(0.0)

/**
 * Ensures that this value lies in the specified [range].
 *
 * @return this value if it's inside the [range], or [range][range] start value
 * if this value is less than [range] start, or [range][range] endInclusive value otherwise.
 */
public infix fun Long.b(range: LongRange): Long = this.coerceIn(range)

/**
 * Ensures that this value lies in the specified [range].
 *
 * @return this value if it's inside the [range], or [range start][ClosedFloatingPointRange.start] if this value is less than the start,
 * or [range endInclusive][ClosedFloatingPointRange.endInclusive] if this value is greater than the end of the range.
 */
@SinceKotlin("1.1")
public fun Float.c(range: ClosedFloatingPointRange<Float>): Comparable<Float> = this.coerceIn(range)

/**
 * Returns a random value from this range using the given [random] source.
 */
@SinceKotlin("1.3")
public fun IntRange.d(random: Random.Default): Int = this.random(random)

/**
 * Returns the range from zero to [end], both included.
 */
@SinceKotlin("1.1")
public fun e(end: Float): ClosedFloatingPointRange<Float> = 0.0F.rangeTo(end)

/**
 * Returns a range from zero up to but excluding [end].
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public fun f(end: Float): OpenEndRange<Float> = 0.0F.rangeUntil(end)

/**
 * Returns a progression over [range] that uses this value as its step.
 */
public infix fun Int.g(range: IntRange): IntProgression = range.step(this)

/**
 * Returns a progression over [range] that uses this value as its step.
 */
public inline infix fun Long.h(range: LongRange): LongProgression = range.step(this)
