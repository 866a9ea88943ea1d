/*
 * Receives a NetworkSpanBuilder once its request has completed or failed.
 */
package app.network.tracing

interface NetworkSpanListener {
    fun onNetworkRequest(networkSpanBuilder: NetworkSpanBuilder)
}
