/*
 * Passes the key to the bridge's evaluateScript when set; with a null key invoke does nothing.
 */
package co.vellezo.offerwall.base.ui

internal class NullableActionRunner(
	private val key: String?,
	private val callback: OfferwallJsBridge,
) : () -> Unit {
	override fun invoke() {
		key?.let { callback.evaluateScript(it) }
	}
}
