/*
 * Accepts suspend actions to hand off to whatever collects them.
 */
package app.insets

interface EventSink {
    fun send(event: suspend () -> Unit)
}
