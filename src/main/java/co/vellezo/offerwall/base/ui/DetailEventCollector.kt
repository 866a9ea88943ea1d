/*
 * Turns each detail event into a UI action on the activity. Error messages are resolved to strings
 * and shown through the view model, and network errors swap the content view for a retry view. An
 * event that matches no branch is ignored.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.view.isVisible
import co.vellezo.offerwall.base.presenter.detail.AODetailErrorMessage
import co.vellezo.offerwall.base.presenter.detail.AODetailEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DetailEventCollector(private val activity: DetailBaseActivity) : FlowCollector<AODetailEvent> {
  override suspend fun emit(event: AODetailEvent) {
    when {
      event is AODetailEvent.ProvideErrorMessage -> {
        val errorMessage = event.errorMessage
        val rewardName = event.rewardName
        // The when covers every AODetailErrorMessage value, so each error code resolves to exactly
        // one string resource.
        val message = when (errorMessage) {
          AODetailErrorMessage.DEFAULT -> activity.getString(R.string.ao_detail_error_default)
          AODetailErrorMessage.ALREADY_DONE -> activity.getString(R.string.ao_detail_error_already_done)
          AODetailErrorMessage.ALREADY_INSTALLED -> activity.getString(R.string.ao_detail_error_already_installed)
          AODetailErrorMessage.NOT_FOUND_PLAYSTORE -> activity.getString(R.string.ao_detail_error_not_found_playstore)
          // Only the time-cap message takes an argument, and the reward name is formatted into it.
          AODetailErrorMessage.EXCEED_TIME_CAP -> activity.getString(R.string.ao_detail_error_exceed_time_cap, rewardName)
        }
        activity.viewModel.showErrorDialog(message)
      }
      event is AODetailEvent.ShowATTDialog -> {
        activity.showDialog(message = event.message)
      }
      // Object events are matched by equality and data-carrying events by is checks, so both kinds
      // share one when.
      event == AODetailEvent.ShowNetworkErrorView -> {
        activity.contentView.isVisible = false
        activity.networkErrorView.isVisible = true
        // The retry button calls loadAd again, and the listener is set afresh each time the error
        // view is shown.
        activity.networkErrorView.setOnNetworkRetryClickListener { activity.loadAd() }
      }
      // Hiding the error view before showing the content view means the two are never visible
      // together.
      event == AODetailEvent.HideNetworkErrorView -> {
        activity.networkErrorView.isVisible = false
        activity.contentView.isVisible = true
      }
      event == AODetailEvent.Finish -> {
        activity.finish()
      }
    }
  }
}
