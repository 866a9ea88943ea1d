/*
 * Carries a hot-deal market's id, name, display type and tag lists.
 */
package com.garlatec.android.domain.dto

data class HotdealMarket(
    val sno: Long,
    val name: String,
    val marketClientDisplayType: Int,
    val marketClientDisplayTypeName: String?,
    val ageTags: List<String>,
    val styleTags: List<String>
)
