/*
 * A coroutine exception handler that logs uncaught exceptions to ErrorLogger, except transient
 * network errors, which it drops without logging.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.util.exception.isTransientNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the context key, so this element sits under whatever key is passed in.
 */
class NetworkErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (!exception.isTransientNetworkError) {
            ErrorLogger.log(exception)
        }
    }
}
