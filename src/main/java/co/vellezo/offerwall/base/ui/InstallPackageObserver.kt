package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InstallPackageObserver(private val activity: ListWebActivity) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Because catch comes after onEach, exceptions thrown by the postback handler are caught as
     * well as upstream ones. launchIn returns at once, and collection lasts as long as the given
     * scope.
     */
    override suspend operator fun invoke(event: CoroutineScope) {
        // Forward each install package to the postback handler and log errors, in the given scope.
        (activity.viewModel as AOListWebViewModel).installPackage
            .onEach(InstallPackagePostbackHandler2(activity))
            .catch(PackageErrorLogger())
            .launchIn(event)
    }
}
