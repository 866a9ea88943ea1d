/*
 * Acts as a semantics block that gives the coupon-claim button a spoken label while leaving it
 * enabled.
 */
package app.coupon.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * 쿠폰받기 버튼의 접근성 시맨틱을 설정합니다.
 */
class SemanticsDescriptionSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "쿠폰받기"
    }
}
