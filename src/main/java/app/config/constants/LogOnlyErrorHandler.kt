/*
 * Logs a throwable and nothing else, so the failure never reaches the UI.
 */
package app.config.constants

import logging.ErrorLogger

internal class LogOnlyErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorLogger.e(p1)
    }
}
