/*
 * Acts as a semantics block for an already-issued coupon, labelling it and reporting it to
 * accessibility services as disabled.
 */
package app.coupon.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled

/**
 * SemanticsStateSetter
 *
 * 발급이 완료된 쿠폰의 접근성 시맨틱을 설정하는 클래스입니다.
 */
class SemanticsStateSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
        receiver.contentDescription = "발급완료"
    }
}
