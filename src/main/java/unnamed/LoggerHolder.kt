package unnamed

import app.eventlog.EventLogger

/**
 * Only wraps the logger and adds nothing of its own.
 */
internal class LoggerHolder(val logger: EventLogger)
