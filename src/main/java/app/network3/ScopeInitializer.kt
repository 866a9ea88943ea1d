/*
 * Creates a coroutine scope on the receiver delegate's primary context, for lazy initialization.
 */
package app.network3

import kotlinx.coroutines.CoroutineScope

class ScopeInitializer(val widgetRef: WidgetReceiverBase<*>) : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope = CoroutineScope(widgetRef.coroutineDelegate.primaryContext)
}
