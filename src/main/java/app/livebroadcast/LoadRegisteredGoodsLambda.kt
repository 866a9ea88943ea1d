/*
 * Fetches the campaign's registered goods into the view model's mutableState and clears the
 * loading flag on either path. A ResponseException also emits an error dialog.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.UiEvent

class LoadRegisteredGoodsLambda(private val viewModel: LiveCampaignViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.run {
            try {
                // The state is replaced as a whole, taking the fetched goods.
                value = RegisteredGoodsState(
                    goods = viewModel.repository.getRegisteredGoods(viewModel.campaignSno),
                    isLoading = false,
                )
            } catch (e: ResponseException) {
                viewModel.emit(
                    UiEvent.ErrorDialogEvent(
                        throwable = e,
                        message = "등록 상품을 불러오는데 실패했습니다",
                    ),
                )
                // On failure, the previous goods are kept and only isLoading is cleared.
                value = value.copy(isLoading = false)
            }
        }
    }
}
