/*
 * Fetches the current profile and the campaign concurrently and lets only the campaign's owning
 * profile proceed. On a match it logs a screen view with the campaign and profile identifiers,
 * then applies the campaign. Otherwise it shows a toast and emits a null ResultEvent. A
 * ResponseException from either fetch instead produces an error dialog followed by a null
 * ResultEvent.
 */
package app.livebroadcast

import analytics.logScreenView
import com.garlatec.android.util.exception.ResponseException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import analytics.AnalyticsParam as AnalyticsKey
import app.navigation.ResultEvent
import app.navigation.UiEvent
import kotlin.collections.mapOf

class ProfileOwnershipCheck(
    private val viewModel: LiveBroadcastViewModel
) {

    suspend fun check() {
        try {
            val (profile, campaign) = ParallelProfileFetch.fetch(viewModel)

            // A missing profile or sno gives null, which never counts as a match, even when
            // campaign.profileSno is also null.
            val profileSno = profile.profile?.sno
            if (
                profileSno != null &&
                profileSno == campaign.profileSno
            ) {
                // The screen view is logged only for the owning profile, before the campaign is
                // applied.
                viewModel.screenContext.screenTracker.logScreenView(
                    params = mapOf(
                        AnalyticsKey.CAMPAIGN_SNO.toPair(viewModel.campaignSno.toString()),
                        AnalyticsKey.CAMPAIGN_NAME.toPair(campaign.title),
                        AnalyticsKey.PROFILE_SNO.toPair(profileSno.toString())
                    )
                )
                viewModel.applyCampaign(campaign)
                // Returning here skips the toast and the null result that non-owners get.
                return
            }
            viewModel.emit(UiEvent.ToastEffect(text = "방송 권한이 없습니다"))
            viewModel.emit(ResultEvent(null))
        } catch (e : ResponseException) {
            viewModel.emit(
                UiEvent.ErrorDialogEvent(
                    throwable = e,
                    message = "방송 정보를 불러오는데 실패했습니다"
                )
            )
            viewModel.emit(ResultEvent(null))
        }
    }

    private object ParallelProfileFetch {
        /**
         * Both requests run as children of coroutineScope, so the first failure cancels the other
         * and is rethrown into check().
         */
        suspend fun fetch(viewModel: LiveBroadcastViewModel) = coroutineScope {
            val profileDeferred = async { FetchProfileTask.fetch(viewModel) }
            val liveInfoDeferred = async { FetchCampaignTask.fetch(viewModel) }
            profileDeferred.await() to liveInfoDeferred.await()
        }
        private object FetchProfileTask {
            suspend fun fetch(viewModel: LiveBroadcastViewModel) =
                viewModel.calvaNoRepository.fetchLiveInfo()
        }
        private object FetchCampaignTask {
            suspend fun fetch(viewModel: LiveBroadcastViewModel) =
                viewModel.calvaNoRepository.fetchGoodsCount(
                    campaignSno = viewModel.campaignSno
                )
        }
    }
}
