/*
 * Defines a LogEvent implementation with no data or behaviour of its own.
 */
package analytics2

import app.user.LogEvent
class EmptyLogEvent : LogEvent
