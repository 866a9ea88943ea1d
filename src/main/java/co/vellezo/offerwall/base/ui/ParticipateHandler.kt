/*
 * Forwards an item id unchanged to the presenter view model's participate.
 */
package co.vellezo.offerwall.base.ui

internal class ParticipateHandler(
	private val presenter: WebBaseActivity,
) : (Int) -> Unit {
	override fun invoke(itemId: Int) {
		presenter.viewModel.participate(itemId)
	}
}
