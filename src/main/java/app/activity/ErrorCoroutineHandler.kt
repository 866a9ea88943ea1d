/*
 * Exception handler keyed as CoroutineExceptionHandler, so it works as a context element. It
 * forwards every uncaught exception to its owner's handleError and ignores the context.
 */
package app.activity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ErrorCoroutineHandler(
    private val owner: AppCoroutineScope
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.handleError(exception)
    }
}
