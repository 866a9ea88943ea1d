package app.analytics3

import logging.ErrorLogger
import app.logging.EventLogger

/**
 * Forwards Amplitude messages to the app error logger under the "Amplitude" tag.
 */
internal class AmplitudeLogger : EventLogger {
    private val logger: TimberLogger = ErrorLogger.logger.tag(TAG)

    override val level = EventLogger.LogLevel.DEBUG

    override fun logError(message: String) {
        logger.error(message)
    }

    override fun logDebug(message: String) {
        logger.debug(message)
    }

    override fun logInfo(message: String) {
        logger.info(message)
    }

    private companion object {
        private const val TAG = "Amplitude"
    }
}
