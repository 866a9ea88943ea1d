/*
 * Immutable data for a floating filter toggle: a query name and value pair, images, text, optional
 * tint colours and optional logging.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import com.meltatec.feature.ably.domain.dto.ImageInfo
import com.meltatec.util.entity.logging.Logging

data class FloatingFilterToggle(
    val queryName: String,
    val queryValue: String,
    val promotionImage : ImageInfo,
    val backgroundImageUrl : String,
    val text : String,
    val onTintColor : String?,
    val offTintColor : String?,
    val logging : Logging?
)
