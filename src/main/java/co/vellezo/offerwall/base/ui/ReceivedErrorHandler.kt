package co.vellezo.offerwall.base.ui

internal class ReceivedErrorHandler(private val host: WebBaseActivity) : () -> Unit {

  override fun invoke() {
    // Resets state, marks the first load as over, then shows the error view.
    host.reset()
    host.firstLoad = false
    host.showErrorView()
  }
}
