/*
 * Option group name and depth; firstGoodsOptionSno and componentCount default to null.
 */
package com.meltatec.feature.ably.domain.dto.option

data class OptionBriefGroup(
    val name: String,
    val depth: Int,
    val singleOptionSno: Long?,
    val firstGoodsOptionSno: Long? = null,
    val componentCount: Int? = null,
)
