/*
 * Supplies the coroutine dispatcher as a callable object that always returns Dispatchers.IO.
 */
package co.vellezo.offerwall.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object DefaultDispatcherProvider : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
