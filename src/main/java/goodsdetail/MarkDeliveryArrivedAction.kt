/*
 * Fetches the timestamp message flow before anything else, so the toast appears on both paths.
 * With no loaded detail or no delivery arrival info, only the toast is sent. Otherwise the button
 * is marked done in a copy of the detail, which replaces the detail state.
 */
package goodsdetail

import app.navigation.MessageEvent
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import kotlinx.coroutines.flow.update

// Marks the given delivery arrival button as done in the detail state and shows the returned message.
internal class MarkDeliveryArrivedAction(
    private val viewModel: GoodsDetailViewModel,
    private val goodsSno: Long,
    private val button: GoodsDetail.DeliveryArrivalInfo.Button
) {
    suspend operator fun invoke() {
        val timestampToastFlow = viewModel.notificationRepository.fetchTimestamp(goodsSno)
        val detail = viewModel.goodsDetailDom.detailFlow.stateFlow.value
        val deliveryArrivalInfo = detail?.deliveryArrivalInfo
        if (detail == null || deliveryArrivalInfo == null) {
            viewModel.sendEvent(
                MessageEvent.ToastEvent(messageFlow = timestampToastFlow)
            )
            return
        }

        val markedDone = deliveryArrivalInfo.markDone(button)

        val updatedDetail = detail.copy(deliveryArrivalInfo = markedDone)
        // The lambda ignores the current value and writes the copy built from the earlier
        // snapshot.
        viewModel.goodsDetailDom.detailState.update {
            updatedDetail
        }

        viewModel.sendEvent(
            MessageEvent.ToastEvent(messageFlow = timestampToastFlow)
        )
    }
}
