package app.delivery.ui2

import input.TimeoutResult

/**
 * Adapter to convert Float callback to TimeoutResult callback.
 *
 * @param callback Function that receives Float value
 */
class FloatCallbackAdapter(private val callback: (Float) -> Unit) : (TimeoutResult, Float) -> Unit {
    override fun invoke(change: TimeoutResult, amount: Float) {
        // The TimeoutResult is dropped; only the amount reaches the callback.
        callback(amount)
    }
}
