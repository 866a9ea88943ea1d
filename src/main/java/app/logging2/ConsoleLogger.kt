/*
 * Prints log messages to standard output and drops any whose level compares below INFO.
 */
package app.logging2

import app.logging.EventLogger

internal object ConsoleLogger : EventLogger {
    private val minLevel = EventLogger.LogLevel.INFO

    override fun warn(message: String) {
        ConsoleLogger.log(EventLogger.LogLevel.WARN, message)
    }

    override fun error(message: String) {
        ConsoleLogger.log(EventLogger.LogLevel.ERROR, message)
    }

    override fun debug(message: String) {
        ConsoleLogger.log(EventLogger.LogLevel.DEBUG, message)
    }

    fun log(level: EventLogger.LogLevel, message: String) {
        // Uses LogLevel's own ordering against minLevel; only the message text is printed, without
        // its level.
        if (minLevel > level) return
        println(message)
    }
}
