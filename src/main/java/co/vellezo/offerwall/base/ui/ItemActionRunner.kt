/*
 * On each call, passes the stored key to the bridge's evaluateScript.
 */
package co.vellezo.offerwall.base.ui

internal class ItemActionRunner(
	private val callback: OfferwallJsBridge,
	private val key: String,
) : () -> Unit {
	override fun invoke() {
		callback.evaluateScript(key)
	}
}
