/*
 * Returns a new ListConfigFactory as the GetConfigResult on every call.
 */
package co.vellezo.offerwall.base.ui

internal class PrimaryViewModelGetter(private val holder: WebBaseActivity) : () -> GetConfigResult {
    override fun invoke(): GetConfigResult = ListConfigFactory()
}
