/*
 * Evaluates the held string as a script through the bridge; a null string does nothing.
 */
package co.vellezo.offerwall.base.ui

internal class NullableStringLambda(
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
