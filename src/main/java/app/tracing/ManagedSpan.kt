/*
 * Adds start, end and discard control plus a recording check to Span.
 */
package app.tracing

interface ManagedSpan : Span {
    fun end()

    fun isRecording(): Boolean

    fun start()

    fun discard()
}
