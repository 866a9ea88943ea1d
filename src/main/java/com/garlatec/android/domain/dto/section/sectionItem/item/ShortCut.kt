/*
 * Holds a shortcut's sno, representative icon and deeplink, and only name may be left out, in
 * which case it defaults to null.
 */
package com.garlatec.android.domain.dto.section.sectionItem.item

data class ShortCut(
    val sno: Long,
    val name: String? = null,
    val representativeIcon: String,
    val deeplink: String
)
