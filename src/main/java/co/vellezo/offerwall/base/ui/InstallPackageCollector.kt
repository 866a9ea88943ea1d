/*
 * Launches collection of the view model's installPackage flow in the given scope and returns at
 * once. Each value goes to InstallPackagePostbackHandler. An error from upstream is passed to
 * PackageErrorLogger, which ends the collection.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InstallPackageCollector(private val activity: ListPagerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.installPackage
            .onEach(
                InstallPackagePostbackHandler(
                    activity
                )
            )
            .catch(PackageErrorLogger())
            .launchIn(scope)
    }
}
