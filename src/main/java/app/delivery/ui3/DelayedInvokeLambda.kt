/*
 * Adapts a plain suspend block to a function that takes a coroutine scope, which it ignores.
 */
package app.delivery.ui3

import kotlinx.coroutines.CoroutineScope

internal class DelayedInvokeLambda(
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        block()
    }
}
