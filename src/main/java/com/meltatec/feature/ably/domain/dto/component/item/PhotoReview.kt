/*
 * Seven non-null strings pairing a goods name, thumbnail and deeplink with a review thumbnail,
 * contents, deeplink and market name.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class PhotoReview(
    val goodsName: String,
    val goodsThumbnail: String,
    val goodsDeeplink: String,
    val reviewThumbnail: String,
    val reviewContents: String,
    val reviewDeeplink: String,
    val marketName: String,
)
