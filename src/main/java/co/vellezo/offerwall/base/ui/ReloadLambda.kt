/*
 * Reloads the web activity's page, delegating entirely to reloadPage.
 */
package co.vellezo.offerwall.base.ui

internal class ReloadLambda(private val context: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        context.reloadPage()
    }
}
