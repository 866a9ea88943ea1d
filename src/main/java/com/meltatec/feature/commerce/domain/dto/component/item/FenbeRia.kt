/*
 * Holds a goods number's liked state, optional folder and optional referrer.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class FenbeRia(
    val goodsSno: Long,
    val folderSno: Long?,
    val isLiked: Boolean,
    val referrer: FenbeRiaReferrer?,
)
