/*
 * Passes each JavaScript message to the activity's shouldInterceptMessage and returns that
 * Boolean.
 */
package co.vellezo.offerwall.base.ui

internal class HandleJsMessageLambda(private val activity: WebBaseActivity) : (String) -> Boolean {
    override fun invoke(message: String) = activity.shouldInterceptMessage(message)
}
