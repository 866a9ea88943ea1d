package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.common.log.AOLogger

/** Forwards each received install package to the list web view model's postback. */
internal class InstallPackagePostbackHandler2(private val activity: ListWebActivity) : suspend (String) -> Unit {

    /**
     * The cast throws ClassCastException if the activity's view model is not an
     * AOListWebViewModel. The package is logged before forwarding, so it is logged even when the
     * cast fails.
     */
    override suspend operator fun invoke(registeredPackage: String) {
        AOLogger.i("Received install package: $registeredPackage")
        (activity.viewModel as AOListWebViewModel).processInstallPackagePostback(registeredPackage)
    }
}
