/*
 * Maps the goods-page pay-benefit response into the cart AblyPayBenefit entity. The registration
 * flags and deeplink pass through, and the constructor slots this response does not fill are
 * passed as null.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.data.dao.order.ResponseAblyPayBenefit
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefitType

data class ResponseGoodsAblyPayBenefit(
    /** 에이블리페이 가입 여부 */
    val isRegistered: Boolean,
    /** 에이블리페이 가입 계정 여부 */
    val isRegisteredAccount: Boolean,
    /** 에이블리페이 가입 스키임 */
    val deeplink: String,
    /** 에이블리페이 혜택 리스트 */
    val benefits: List<ResponseAblyPayBenefit>?
) {
    /**
     * Only the first benefit whose benefitType matches the DEFAULT code and the first matching the
     * FIRST_ORDER code are converted. Other types are ignored, and a null list or no match leaves
     * that slot null.
     */
    fun toEntity() =
        AblyPayBenefit(
            isRegistered,
            isRegisteredAccount,
            deeplink,
            null,
            null,
            null,
            benefits?.find { it.benefitType == OrderAblyPayBenefitType.DEFAULT.code }?.toEntity(),
            benefits?.find { it.benefitType == OrderAblyPayBenefitType.FIRST_ORDER.code }?.toEntity(),
            null
        )
}
