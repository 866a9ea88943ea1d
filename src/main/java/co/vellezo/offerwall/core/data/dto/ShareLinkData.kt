package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** A share link: the short URL, and the original one to use when no short URL was made. */
@Serializable
internal data class ShareLinkData(
    val shortUrl: String = "",
    val originUrl: String,
)

/** The server's answer to a share link request. */
@Serializable
internal data class ShareLinkResultData(
    val shareLink: ShareLinkData,
)
