/*
 * Rendering data for a splash: a required image URL, while the subtitles, colors and logo URL are
 * optional.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseSplashRender(
    val imageUrl: String,
    val topSubTitle: String?,
    val bottomSubText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val logoImageUrl: String?,
)
