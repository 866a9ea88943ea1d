/*
 * Forwards a progress percentage to the web view model's prepare-view display.
 */
package co.vellezo.offerwall.base.ui

internal class PrepareViewCallback(private val activity: WebBaseActivity) : (Int) -> Unit {

  override operator fun invoke(percent: Int) {
    activity.webViewModel.showPrepareView(percent)
  }
}
