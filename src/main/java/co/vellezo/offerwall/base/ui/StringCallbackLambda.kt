/*
 * Hands the held string to the bridge for script evaluation when called; null is skipped.
 */
package co.vellezo.offerwall.base.ui

internal class StringCallbackLambda(
    private val value: String?,
    private val callback: OfferwallJsBridge
) : Function0<Unit> {
    override fun invoke() {
        value?.run {
            callback.evaluateScript(
                script = this
            )
        }
    }
}
