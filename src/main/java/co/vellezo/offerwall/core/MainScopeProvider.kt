/*
 * Supplies Dispatchers.Main when invoked. CoroutineDispatcherModule registers it as the "Main"
 * dispatcher.
 */
package co.vellezo.offerwall.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object MainScopeProvider : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
