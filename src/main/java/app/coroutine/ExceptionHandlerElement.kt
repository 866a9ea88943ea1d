/*
 * Adapts a plain lambda into a CoroutineExceptionHandler context element, keyed by that
 * interface's key, so adding it replaces any handler already in the context.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandlerElement(private val handler: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
