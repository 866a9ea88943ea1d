/*
 * Holds a single EventLogger in a read-only property for use inside this module.
 */
package unnamed

import app.analytics2.EventLogger

internal class LoggerHolder(val logger: EventLogger)
