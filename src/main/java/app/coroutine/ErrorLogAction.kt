/*
 * A reusable function object that passes each throwable to ErrorLogger.e.
 */
package app.coroutine

import logging.ErrorLogger

class ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = ErrorLogger.e(e)
}
