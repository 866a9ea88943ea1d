/*
 * Goods sno with an optional folder sno, a like flag and an optional FenbeRiaReferrer.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class FenbeRia(
    val goodsSno: Long,
    val folderSno: Long?,
    val isLiked: Boolean,
    val referrer: FenbeRiaReferrer?,
)
