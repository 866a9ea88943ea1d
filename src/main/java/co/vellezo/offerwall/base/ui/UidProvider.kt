/*
 * Reads the presenter view model's uid on each call, typed Any?.
 */
package co.vellezo.offerwall.base.ui

internal class UidProvider(
	private val presenter: WebBaseActivity,
) : () -> Any? {
	override fun invoke(): Any? {
		return presenter.viewModel.uid
	}
}
