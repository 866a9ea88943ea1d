/*
 * Suspending callback that ignores its Unit argument and calls getTabs on the list activity's view
 * model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class TabsLoader(private val activity: ListPagerActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        activity.viewModel.getTabs()
    }
}
