/*
 * Declares the two coupon card contracts a carousel can render. One is a plain card that reacts to
 * clicks; the other downloads its coupon and exposes whether it has been issued.
 */
package app.goods.carousel

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import kotlinx.coroutines.flow.StateFlow

sealed interface CouponCardView {

    interface CouponView : CouponCardView {
        fun onDisplay()

        val informationCard: GoodsCarouselInformationCard

        fun onClick()
    }

    interface IssuableCouponView : CouponCardView {
        fun onDisplay()

        val informationCard: GoodsCarouselInformationCard

        fun downloadCoupon()

        val issuedState: StateFlow<Boolean>
    }
}
