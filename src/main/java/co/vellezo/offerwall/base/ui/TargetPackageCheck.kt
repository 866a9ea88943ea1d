/*
 * Hands the target package check to the web activity's view model.
 */
package co.vellezo.offerwall.base.ui

internal class TargetPackageCheck(private val clazz: WebBaseActivity) : (String) -> Boolean {
    override fun invoke(targetPackages: String) = clazz.webViewModel.isPassedTargetPackages(targetPackages)
}
