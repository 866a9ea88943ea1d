/*
 * Picks a trace sample rate from the transaction's name.
 */
package app.sentry

import io.sentry.SentryOptions
import io.sentry.SamplingContext

class TracesSampler(
    val ignoredNames: List<String>,
    val rates: Map<String, Number>,
    val defaultRate: Double
) : io.sentry.SentryOptions.TracesSamplerCallback {

    override fun sample(context: SamplingContext): Double? {
        val transactionContext = context.transactionContext
        val name: String = transactionContext.name
        // Cases are tried in order, so an ignored name wins over a listed rate. Example: rate 2
        // with default 0.2 gives 0.4, then capped to 0.1.
        return when {
            ignoredNames.contains(name) -> 0.0001
            rates.keys.contains(name) -> (rates.getOrDefault(name, 1.0).toDouble() * defaultRate).coerceAtMost(0.1)
            name.startsWith("RN_") -> 0.01
            else -> defaultRate
        }
    }
}
