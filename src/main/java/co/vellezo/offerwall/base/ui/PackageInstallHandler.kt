/*
 * Forwards each package name it receives to ListPagerActivity's view model through
 * sendInstallPackage.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class PackageInstallHandler(private val activity: ListPagerActivity) : Function1<String, Unit> {
    override fun invoke(packageName: String) {
        activity.viewModel.sendInstallPackage(packageName)
    }
}
