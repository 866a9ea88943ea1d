// Stand-in for the Airbridge attribution SDK's attribution callback (the SDK is not served).
package co.ab180.airbridge

/** Receives the attribution of the install (channel, campaign, ad group, creative ...). */
interface OnAttributionResultReceiveListener {
    fun onAttributionResultReceived(result: Map<String, String>)
}
