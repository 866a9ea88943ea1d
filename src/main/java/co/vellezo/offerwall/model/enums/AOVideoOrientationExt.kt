package co.vellezo.offerwall.model.enums

import android.net.Uri

/**
 * Adds the video orientation to a landing URL as its video_orientation query parameter
 * ("portrait" or "landscape"), which marks the URL for the video detail path. Returns null for a
 * blank URL or one that already names an orientation, leaving it as it is.
 */
internal fun appendLandingUrl(orientation: AOVideoOrientation, landingUrl: String): String? {
    if (landingUrl.isBlank()) return null
    val uri = Uri.parse(landingUrl)
    if (uri.getQueryParameter("video_orientation") != null) return null
    return uri.buildUpon()
        .appendQueryParameter("video_orientation", orientation.name.lowercase())
        .build()
        .toString()
}
