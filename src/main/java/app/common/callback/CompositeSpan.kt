/*
 * Forwards each span call to every span in a list, in list order; an empty list makes every call
 * do nothing.
 */
package app.common.callback

import app.tracing.Span
import app.tracing.SpanCallback

class CompositeSpan(val spans: List<Span>) : Span {

	override fun setTag(key: String, value: String) {
		spans.forEach { it.setTag(key, value) }
	}

	override fun putMeta(value: Any, key: String) {
		spans.forEach { it.putMeta(value, key) }
	}

	/**
	 * The child is itself composite, with one child per wrapped span, so later calls on it reach
	 * all of them.
	 */
	override fun startChild(operation: String, description: String): Span {
		return CompositeSpan(spans.map { it.startChild(operation, description) })
	}

	override fun finish(cancelled: Boolean, durationMs: Long?) {
		spans.forEach { it.finish(cancelled, durationMs) }
	}

	override fun addEvent(key: String, timeMs: Long, unit: SpanCallback?) {
		spans.forEach { it.addEvent(key, timeMs, unit) }
	}

	override fun onError(e: Throwable) {
		spans.forEach { it.onError(e) }
	}
}
