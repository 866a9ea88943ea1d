package com.meltatec.feature.ably.data.dao.section

import com.meltatec.util.entity.logging.Logging

/**
 * 펼치기 헤더
 *
 * @property nudgingText 넛징 문구
 * @property title 일반문구
 * @property descriptions 세부 설명 문구 list
 * @property appendCouponCondition 쿠폰 획득 조건
 * @property logging 로깅 데이터
 */

data class ResponseExpandableInfoHeader(
    val nudgingText: String,
    val title: String,
    val descriptions: List<String>?,
    val appendCouponCondition: ResponseAppendCouponCondition?,
    val logging: Logging?
)
