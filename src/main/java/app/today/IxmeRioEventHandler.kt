package app.today

import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaEvent

/**
 * requireActivity throws if the fragment is not attached.
 */
internal fun TodayFragment.handleIxmeRio(event: TodayMetaEvent.ShowIxmeRio) {
    ixmeRioUseCase.showPreview(requireActivity(), event.campaignKey)
}
