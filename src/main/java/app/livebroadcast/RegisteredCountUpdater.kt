/*
 * Acts as a result callback that copies a REGISTERED_GOODS_COUNT entry into the view model's
 * campaign state.
 */
package app.livebroadcast

import kotlinx.coroutines.flow.update

/**
 * 방송의 등록 된 상품 개수를 업데이트 해주는 함수 클래스
 */
internal class RegisteredCountUpdater(
    private val viewModel: LiveBroadcastViewModel
) : (Any?) -> Unit {
    /**
     * The result must be a map or the cast throws; a missing or non-Int count is ignored, and
     * LoadingState is left unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {

        (result as Map<String, Any?>)["REGISTERED_GOODS_COUNT"]
            ?.let {
                (it as? Int)?.let { registeredCount ->
                    viewModel.campaignState.update { state ->
                        if (state is CampaignState.ReadyState) {
                            CampaignState.ReadyState(state.campaign.copy(registeredGoodsCount = registeredCount))
                        } else {
                            state
                        }
                    }
                }
            }
    }
}
