/*
 * Holds a goods item's liked state, with folderSno and referrer both nullable.
 */
package com.garlatec.android.domain.dto.component.item

data class FenbeRia(
    val goodsSno: Long,
    val folderSno: Long?,
    val isLiked: Boolean,
    val referrer: FenbeRiaReferrer?,
)
