/*
 * Fetches the campaign for viewModel.campaignSno and passes it to applyCampaign. Only a
 * ResponseException is caught: it turns into an error dialog event and then a ResultEvent carrying
 * null, while any other exception propagates.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.ResultEvent
import app.navigation.UiEvent

class CampaignLoader(
    private val viewModel: LiveBroadcastViewModel
) {

    suspend fun load() {
        try {
            val campaign = viewModel.calvaNoRepository.fetchGoodsCount(
                campaignSno = viewModel.campaignSno
            )
            viewModel.applyCampaign(campaign)
        } catch (e : ResponseException) {
            viewModel.emit(
                UiEvent.ErrorDialogEvent(
                    throwable = e,
                    message = "방송 정보를 불러오는데 실패했습니다"
                )
            )
            // This is emitted after the dialog event and carries no result value.
            viewModel.emit(ResultEvent(null))
        }
    }
}
