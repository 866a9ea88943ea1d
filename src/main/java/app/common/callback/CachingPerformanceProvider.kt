/*
 * Gives each search index its own span, reused while it is still reachable, and passes root-span
 * and startSpan requests straight to the wrapped provider.
 */
package app.common.callback

import app.tracing.IndexedSpanProvider
import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import java.lang.ref.WeakReference

class CachingPerformanceProvider(
	private val performanceProvider: SpanProvider,
) : IndexedSpanProvider, SpanProvider {

	override val rootSpan: ManagedSpan
		get() = performanceProvider.rootSpan

	override fun startSpan(name: String): ManagedSpan {
		return performanceProvider.startSpan(name)
	}

	private val cache = mutableMapOf<String, WeakReference<ManagedSpan>>()

	override fun getSpanAt(index: Int): ManagedSpan {
		val key = key(index)
		// Values are weak, so after index 3's span is collected, key "SEARCH_3" yields a new
		// "SEARCH" span, which is then cached again.
		val span = (cache[key]?.get() ?: startSpan("SEARCH"))
		cache[key] = WeakReference(span)
		return span
	}

	private fun key(index: Int) = "SEARCH_$index"
}
