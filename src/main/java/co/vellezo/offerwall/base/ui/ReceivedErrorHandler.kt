package co.vellezo.offerwall.base.ui

internal class ReceivedErrorHandler(private val host: WebBaseActivity) : () -> Unit {

  override fun invoke() {
    // Stops the failing load, marks the first load as over, then shows the error view.
    host.binding.webView.stopLoading()
    host.firstLoad = false
    host.showErrorView()
  }
}
