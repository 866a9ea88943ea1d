/*
 * Declares three coroutine contexts and an error callback that implementers supply together.
 */
package app.flow2

import kotlin.coroutines.CoroutineContext

interface ContextHolder {
    val primaryContext: CoroutineContext
    val dispatchContext: CoroutineContext
    val errorContext: CoroutineContext

    fun handleError(throwable: Throwable)
}
