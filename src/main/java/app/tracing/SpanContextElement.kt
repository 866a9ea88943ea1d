/*
 * Carries a Span in a coroutine context under the single shared KEY, which is how trace finds the
 * current span.
 */
package app.tracing

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SpanContextElement(val span: Span) : AbstractCoroutineContextElement(KEY) {
    companion object {
        /**
         * Key has no equals override, so only this one instance retrieves the element.
         */
        val KEY = Key()
    }

    class Key : CoroutineContext.Key<SpanContextElement>

    /**
     * Elements are equal exactly when their spans are equal, and hashCode follows the span to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanContextElement) return false

        if (span != other.span) return false

        return true
    }

    override fun hashCode(): Int {
        return span.hashCode()
    }

    override fun toString(): String {
        return "PerformanceSpanElement(span=$span)"
    }
}
