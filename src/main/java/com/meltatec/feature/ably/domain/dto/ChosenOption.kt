/*
 * Holds one chosen product option with its quantity, optional text input and delivery details, and
 * can be reduced to a CheckoutOption when ordering.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcelable

import com.meltatec.feature.ably.domain.dto.option.CheckoutOption

import kotlinx.parcelize.Parcelize

/**
 * 주문의 상품 옵션 선택 단위
 */
@Parcelize
data class ChosenOption(
    val option: Option,
    val textOption: TextOption? = null,
    val text: String? = null,
    val ea: Int = 1,
    val deliveryType: String, // 배송타입
    val standardDeliveryMessage: String?, // 표준 배송 안내 메시지
    val deliveryLeadDays: Int?, // 소요 날짜
) : Parcelable {
    /**
     * Passes on only the option's sno, quantity, text and delivery type; textOption,
     * standardDeliveryMessage and deliveryLeadDays are not carried over.
     */
    fun toCheckoutOption(): CheckoutOption =
        CheckoutOption(
            option.sno,
            ea,
            text?.toString(),
            deliveryType,
        )
}
