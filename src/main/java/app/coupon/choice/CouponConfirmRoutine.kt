/*
 * Asks the user to confirm a coupon that restricts payment to certain pay methods. If they
 * confirm, it stores the coupon as selected in the selector's shared state and then dispatches a
 * TypeOne aim through the same screen context.
 */
package app.coupon.choice

import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.CouponPayMethod
import com.garlatec.android.R
import kotlinx.coroutines.flow.update

class CouponConfirmRoutine(private val selector: CouponSelector,
                           private val payMethods: List<CouponPayMethod>,
                           private val coupon: Coupon) {

    suspend operator fun invoke() {
        // The message joins every pay method name with commas, each name produced by
        // PayMethodNameMapper.
        val dialog = DialogEvent.DialogParams(title = "쿠폰 안내",
            message =
                "이 쿠폰을 선택하면 ‘${payMethods.joinToString(",", transform = PayMethodNameMapper())}'로만 결제할 수 있어요. 쿠폰을 선택할까요?",
            positiveTextRes = R.string.ok,
            negativeTextRes = R.string.cancel)

        val effectResult = selector.screenContext.runEffect(dialog)
        val isSelected = effectResult as Boolean

        if (isSelected) {
            // update retries its transform on contention, so concurrent changes to other state
            // fields are kept.
            selector.state.update {
                it.withSelectedCoupon(coupon)
            }
            selector.screenContext.dispatchAim(ChoiceCouponAim(type = ChoiceCouponAim.Type.TypeOne))
        }
    }

}
