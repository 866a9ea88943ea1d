/*
 * Click handler that reads the support title string resource and passes it to the list pager view
 * model's onSupportClick.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class SupportClickLambda(
    private val activity: ListPagerActivity
) : () -> Unit {
    override operator fun invoke() {
        // The cast throws ClassCastException when the activity's view model is not an
        // AOListPagerViewModel.
        val viewModel = activity.viewModel as AOListPagerViewModel
        val supportTitle = activity.getString(R.string.ao_support_title)
        viewModel.onSupportClick(supportTitle)
    }
}
