/*
 * Notification record; the two body fields stay outside equals, hashCode and copy.
 */
package com.garlatec.android.domain.dto

import java.util.Date

data class Notification(
    val sno: Long,
    val title: String,
    val contents: String,
    val category: String,
    val emoji: String,
    val notifiedAt: Date,
    val deeplink: String,
    val imageUrl: String?
) {
    /**
     * Starts false and is set after construction.
     */
    var isNew: Boolean = false
    var categoryId: String = ""
}
