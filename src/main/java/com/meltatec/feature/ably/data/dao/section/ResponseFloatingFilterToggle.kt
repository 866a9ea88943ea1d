/*
 * Carries a floating filter toggle's response fields: a query name and value, an image, text, tint
 * colors and logging. Any field may be null.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.util.entity.logging.Logging

data class ResponseFloatingFilterToggle(
    val queryName: String?,
    val queryValue: String?,
    val promotionImage: ResponseFloatingFilterTogglePromotionImage?,
    val backgroundImageUrl: String?,
    val text: String?,
    val onTintColor: String?,
    val offTintColor: String?,
    val logging: Logging?
)
