/*
 * Passes a received Google ad ID to the bridge's resolveCallback under the key fixed at
 * construction.
 */
package co.vellezo.offerwall.base.ui

internal class GoogleAdIdCallback(
	private val callback: OfferwallJsBridge,
	private val key: String,
) : (String) -> Unit {
	override fun invoke(googleAdId: String) {
		callback.resolveCallback(key, googleAdId)
	}
}
