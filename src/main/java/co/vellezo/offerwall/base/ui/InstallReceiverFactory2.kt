/*
 * Builds a new AOInstallReceiver on each call, wired so every package name it reports reaches the
 * activity's list web view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.ui.web.ListWebActivity

internal class InstallReceiverFactory2(private val activity: ListWebActivity) :
    () -> AOInstallReceiver {
    override fun invoke(): AOInstallReceiver {
        return AOInstallReceiver(InstallPackageLambda(activity))
    }
}
