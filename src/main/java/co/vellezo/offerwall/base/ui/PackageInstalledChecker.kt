/*
 * Answers whether a package is installed by delegating to the presenter view model's
 * isPackageInstalled.
 */
package co.vellezo.offerwall.base.ui

internal class PackageInstalledChecker(
	private val presenter: WebBaseActivity,
) : (String) -> Boolean {
	override fun invoke(packageName: String): Boolean {
		return presenter.viewModel.isPackageInstalled(packageName)
	}
}
