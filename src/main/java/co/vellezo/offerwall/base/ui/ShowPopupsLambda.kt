package co.vellezo.offerwall.base.ui

internal class ShowPopupsLambda(private val host: WebBaseActivity) : (List<Any?>) -> Unit {

  override fun invoke(popups: List<Any?>) {
    // Popup entries are passed on untyped and unchanged.
    host.webViewModel.showPopups(popups)
  }
}
