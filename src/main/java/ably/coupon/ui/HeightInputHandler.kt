/*
 * Updates the full-length fit view model's height field on each edit. Empty text clears both the
 * field and its error. Non-numeric text leaves the state unchanged. A number is stored together
 * with an error message unless it lies in 140..190 inclusive.
 */
package ably.coupon.ui

import goodsdetail.GoodsFullLengthFitViewModel
import kotlinx.coroutines.flow.update
import kotlin.text.toIntOrNull

internal class HeightInputHandler(private val receiver: GoodsFullLengthFitViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.isEmpty()) {
            receiver._state.update { state ->
                state.copy(
                    height = it,
                    errorHeightMsg = null
                )
            }
        } else {
            // Input that is not a number is ignored
            val height = it.toIntOrNull() ?: return
            // For example, "139" and "191" store the error text, while "140" and "190" store null.
            val errorHeightMsg = if (height in 140..190) null else "키는 140cm ~ 190cm 이내만 입력이 가능해요"
            receiver._state.update { state ->
                state.copy(
                    height = it,
                    errorHeightMsg = errorHeightMsg
                )
            }
        }
    }
}
