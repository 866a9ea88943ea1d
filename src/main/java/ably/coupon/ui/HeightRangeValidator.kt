/*
 * Validates each edit of the full-length field against the range returned by the repository's
 * categoryRange(). It stores the text along with an error message built from that range's first
 * and last values. Non-empty text that is not a number is ignored, and the state is left
 * unchanged.
 */
package ably.coupon.ui

import goodsdetail.GoodsFullLengthFitViewModel
import kotlinx.coroutines.flow.update
import kotlin.text.toIntOrNull

internal class HeightRangeValidator(private val receiver: GoodsFullLengthFitViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.isNotEmpty() && it.toIntOrNull() == null) return

        val heightRange = receiver.goodsFullLengthFitRepository.categoryRange()
        val value = it.toIntOrNull()
        // Empty text gives a null value, so unlike the height field it still stores the error
        // message.
        val errorMessage = if (value != null && value in heightRange) {
            null
        } else {
            "총장은 ${heightRange.first}cm ~ ${heightRange.last}cm 이내만 입력이 가능해요"
        }

        receiver._state.update { state ->
            state.copy(
                fullLength = it,
                errorFullLengthMsg = errorMessage
            )
        }
    }
}
