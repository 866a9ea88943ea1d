/*
 * Forwards a list of popups unchanged to the host activity's web view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOPopup

internal class ShowPopupsLambda(private val host: WebBaseActivity) : (List<AOPopup>) -> Unit {

  override fun invoke(popups: List<AOPopup>) {
    host.webViewModel.showPopups(popups)
  }
}
