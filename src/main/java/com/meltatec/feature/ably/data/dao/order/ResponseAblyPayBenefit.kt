package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefitType
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayUnitType

/**
 * 애블리페이 혜택 리스폰
 *
 * @param sno 애블리 페이 혜택 기준 PK
 * @param benefitType 혜택 유형
 * @param details 혜택 상세 정보
 */
data class ResponseAblyPayBenefit(
    val sno: Long,
    val benefitType: Int,
    val details: List<Detail>,
) {

    fun toEntity() = OrderAblyPayBenefit(
        sno = sno,
        benefitType = OrderAblyPayBenefitType.find(benefitType),
        details = details.map { it.toEntity() }
    )

    /**
     * 애블리페이 혜택 상세
     *
     * @param unitType 유형
     * @param value 혜택 값
     * @param minOrderAmount 최소 결제 금액
     */
    data class Detail(
        val unitType: Int,
        val value: Float,
        val minOrderAmount: Long,
    ) {

        fun toEntity() = OrderAblyPayBenefit.Detail(
            unitType = OrderAblyPayUnitType.find(unitType),
            value = value,
            minOrderAmount = minOrderAmount,
        )
    }
}
