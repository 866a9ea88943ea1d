/*
 * Reads the presenter view model's gender on each call, typed Any?.
 */
package co.vellezo.offerwall.base.ui

internal class GenderProvider(
	private val presenter: WebBaseActivity,
) : () -> Any? {
	override fun invoke(): Any? {
		return presenter.viewModel.gender
	}
}
