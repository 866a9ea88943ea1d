package com.meltatec.feature.ably.domain.dto

/**
 * 옵션 그룹
 */
data class OptionGroup(
	val depth: Int, // 옵션 그룹의 depth.
	val hint: String,
	val selectedOptionComponent: OptionComponent?, // 유저가 선택한 옵션.
	val firstGoodsOptionSno: Long? = null,
	val singleOptionSno: Long? = null,
	val componentCount: Int? = null,
)
