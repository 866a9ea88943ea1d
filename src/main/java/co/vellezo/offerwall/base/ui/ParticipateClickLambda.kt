/*
 * Click handler that ignores the clicked view and reports a participate click to the detail
 * activity's view model; the cast throws if that model is not an AODetailViewModel.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import kotlin.jvm.internal.Lambda

internal class ParticipateClickLambda(@JvmField val activity: DetailActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override operator fun invoke(it: View) {
        (activity.viewModel as AODetailViewModel).onParticipateClick()
    }
}
