/*
 * Forwards an installed package name to the list web view model. The cast throws
 * ClassCastException if the activity's viewModel is another type.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.ui.web.ListWebActivity

internal class InstallPackageLambda(private val activity: ListWebActivity) :
    (String) -> Unit {
    override fun invoke(packageName: String) {
        (activity.viewModel as AOListWebViewModel).sendInstallPackage(
            packageName = packageName
        )
    }
}
