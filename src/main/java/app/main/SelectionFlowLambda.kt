/*
 * Runs as a two-step coroutine body that returns the second element of a pair taken from owner's
 * indexedValues flow. In step 0 it removes nulls from the flow, builds a MatchPairLambda test and
 * passes both to a flow call. If that call suspends, the body resumes in step 1 with the pair.
 * MatchPairLambda is the test that a pair's first element equals targetIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.filterNotNull

class SelectionFlowLambda(
    val owner: CalbeTorRepository,
    val targetIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<kotlinx.coroutines.CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * The step counter: 0 means not started and 1 means waiting on the flow call. Any other value
     * throws.
     */
    var label = 0

    /**
     * The scope argument is ignored; the copy keeps only owner and targetIndex.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SelectionFlowLambda(owner, targetIndex, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call builds a fresh instance at label 0, so this object works as a reusable factory.
     */
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SelectionFlowLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()
                val source = owner.indexedValues
                // Removing nulls matters because MatchPairLambda casts each item to Pair, and that
                // cast fails on null.
                val wrapped = source.filterNotNull()
                val predicate = SelectionFlowLambda.MatchPairLambda(targetIndex, null)
                // The label is set before the call, so a later resume goes to step 1.
                label = 1
                // Waits for the first pair whose index matches targetIndex
                val outcome = kotlinx.coroutines.flow.FlowKt.k(wrapped, predicate, this)
                // Passing the suspend marker back makes the caller suspend as well.
                if (outcome === suspended) return suspended
                return (outcome as Pair<*, *>).second
            }
            1 -> {
                result.throwOnFailure()
                // The resumed value is the pair itself. For example, (2, "b") with targetIndex 2
                // returns "b".
                return (result.value as Pair<*, *>).second
            }
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
    }

    class MatchPairLambda(
        val targetIndex: Int,
        completion: Continuation<Any?>?,
    ) : SuspendLambda(2, completion),
        Function2<Pair<*, *>, Continuation<Any?>, Any?> {

        var pair: Any? = null

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            val lambda = SelectionFlowLambda.MatchPairLambda(targetIndex, completion as Continuation<Any?>)
            // invokeSuspend only receives Unit, so the pair is kept on the new instance.
            lambda.pair = value
            return lambda as Continuation<Unit>
        }

        override fun invoke(p1: Pair<*, *>, p2: Continuation<Any?>): Any? =
            (create(p1, p2) as MatchPairLambda).invokeSuspend(Result.success(Unit))

        override fun invokeSuspend(result: Result<Any?>): Any? {
            COROUTINE_SUSPENDED
            result.throwOnFailure()
            val (first, _) = pair as Pair<*, *>
            // Comparing through Number lets a Long 2L match targetIndex 2. A first element that is
            // not a Number throws ClassCastException.
            return (first as Number).toInt() == targetIndex
        }
    }
}
