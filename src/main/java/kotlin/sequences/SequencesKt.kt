@file:JvmName("SequencesKt")

package kotlin.sequences

import android.view.MenuItem
import com.meltatec.feature.ably.data.impl.UserAndFilterMapper
import app.gallery.ImageItemMapper
import kotlin.OverloadResolutionByLambdaReturnType
import kotlin.SinceKotlin
import kotlin.text.MatchResult

/**
 * Walks the sequence from its start until an element equals i, and a null i matches a null
 * element. An infinite sequence with no match never returns, and a sequence that can be iterated
 * only once cannot be walked again afterwards.
 */
public fun q(sequence: Sequence<Int?>, i: Int?): Boolean = sequence.contains(i)

/**
 * Returns a single sequence of all elements from results of [mapper] function being invoked on each element of original sequence.
 */
@OverloadResolutionByLambdaReturnType
@SinceKotlin("1.4")
public fun <T, R> Sequence<T>.r(mapper: UserAndFilterMapper): Sequence<R> = this.flatMapIterable(mapper)

/**
 * Returns a sequence which emits the given [seed] value, then if it is not `null` emits the value provided by
 * the [nextFunction] function, then continue calling the [nextFunction]
 * to calculate the next value based on the previous one, until it returns `null`.
 */
public fun s(seed: MatchResult, nextFunction: (MatchResult) -> MatchResult?): Sequence<MatchResult> = generateSequence(seed, nextFunction)

/**
 * Returns index of the given [item] in [menuItems], or -1 if [menuItems] does not contain it.
 */
public fun t(menuItems: Sequence<MenuItem>, item: MenuItem?): Int = menuItems.indexOf(item)

/**
 * Creates a string from all the elements separated using [separator].
 */
public fun Sequence<*>.u(separator: String): String = this.joinToString(separator)

/**
 * Returns a sequence of the results of applying [transform] to each element and its index.
 */
public fun <T, R> Sequence<T>.v(transform: ImageItemMapper): Sequence<R> = this.mapIndexed(transform)
