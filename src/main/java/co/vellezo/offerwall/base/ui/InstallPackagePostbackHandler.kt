/*
 * Logs the installed package name received as a postback and passes it to the activity view
 * model's processInstallPackagePostback.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.common.log.AOLogger

internal class InstallPackagePostbackHandler(private val activity: ListPagerActivity) : suspend (String) -> Unit {
    override suspend fun invoke(installPackage: String) {
        AOLogger.i("Received install package: $installPackage")
        activity.viewModel.apply {
            processInstallPackagePostback(installPackage)
        }
    }
}
