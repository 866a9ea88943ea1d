/*
 * Callback that asks the web activity to show its error view.
 */
package co.vellezo.offerwall.base.ui

internal class DataRefreshAction(private val activity: WebBaseActivity) : () -> Unit {

    override operator fun invoke() {
        activity.showErrorView()
    }
}
