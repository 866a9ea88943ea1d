/*
 * Forwards an id, package name and click key unchanged to the presenter view model's insertCpiAd.
 */
package co.vellezo.offerwall.base.ui

internal class CpiAdInserter(
	private val presenter: WebBaseActivity,
) : (Int, String, String) -> Unit {
	override fun invoke(id: Int, packageName: String, clickKey: String) {
		presenter.viewModel.insertCpiAd(id, packageName, clickKey)
	}
}
