/*
 * Builds a new AOInstallReceiver on each call, routing package names to the given
 * ListPagerActivity through PackageInstallHandler.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class InstallReceiverFactory(private val activity: ListPagerActivity) : Function0<AOInstallReceiver> {
    override fun invoke() = AOInstallReceiver(PackageInstallHandler(activity))
}
