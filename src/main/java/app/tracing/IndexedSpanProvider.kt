/*
 * Adds lookup of managed spans by integer position to SpanProvider.
 */
package app.tracing

interface IndexedSpanProvider : SpanProvider {
    fun getSpanAt(index: Int): ManagedSpan
}
