/*
 * Loads the registered goods and the coupons for viewModel.campaignSno concurrently, then replaces
 * uiState with a BroadcastSummaryState built from both. A ResponseException from either request
 * emits an error dialog and leaves uiState as it was.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.navigation.UiEvent

class CartProductLoader(
    private val viewModel: LiveBroadcastViewModel
) {

    suspend fun load() {
        try {

            // coroutineScope waits for both requests; if one fails, the other is cancelled and the
            // failure is rethrown here, where the catch below handles it.
            val (cartCount, couponData) = ParallelFetch.fetch(viewModel)

            viewModel.uiState.value = BroadcastSummaryState(
                coupons = couponData.coupons.filter {
                    // Only coupons whose sno is in the registered list are kept, and a null list
                    // keeps none; e.g. coupons 1, 2, 3 with list [2] leave just coupon 2.
                    it.sno in (couponData.registeredCouponSnoList ?: emptyList())
                },
                goods = cartCount
            )
        } catch (e : ResponseException) {
            viewModel.emit(
                UiEvent.ErrorDialogEvent(
                    throwable = e,
                    message = "등록한 상품과 쿠폰을 불러오는데 실패했습니다"
                )
            )
        }
    }

    // 상품 조회와 쿠폰 조회를 병렬로 실행
    private object ParallelFetch {
        suspend fun fetch(viewModel: LiveBroadcastViewModel) = coroutineScope {
            val cartCountDeferred = async { FirstFetchTask.fetch(viewModel) }

            val couponsDeferred = async { SecondFetchTask.fetch(viewModel) }

            cartCountDeferred.await() to couponsDeferred.await()
        }

        // 상품 조회 Task
        private object FirstFetchTask {
            suspend fun fetch(viewModel: LiveBroadcastViewModel) =
                viewModel.broadcastRepository.getRegisteredGoods(viewModel.campaignSno)
        }

        // 쿠폰 조회 Task
        private object SecondFetchTask {
            suspend fun fetch(viewModel: LiveBroadcastViewModel) =
                viewModel.broadcastRepository.getCoupons(viewModel.campaignSno, null)
        }
    }
}
