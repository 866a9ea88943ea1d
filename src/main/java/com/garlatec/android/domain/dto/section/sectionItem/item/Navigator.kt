/*
 * Holds a navigator entry's sno, name, thumbnail, goods count and deeplink, and all of them are
 * required.
 */
package com.garlatec.android.domain.dto.section.sectionItem.item

data class Navigator(
    val sno: Long,
    val name: String,
    val thumbnail: String,
    val goodsCount: Int,
    val deeplink: String,
)
