/*
 * Supplies a coroutine context element, registered under whatever key the caller passes, that
 * discards every uncaught exception handed to it.
 */
package app.fetch

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineExceptionHandler] that silently ignores any exception.
 */
public class IgnoringExceptionHandler(
    key: CoroutineContext.Key<*>,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    public override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Intentionally empty.
        return
    }
}
