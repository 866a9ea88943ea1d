package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/**
 * One card (video) of a shortform as the server sends it. [cardType] says which player plays it;
 * [toNormal] and [toYoutube] give the card's data for that player, or null for the other kind.
 */
@Keep
data class IxmeRioShortformCard(
    val cardId: String? = null,
    val cardType: String? = null,
    val videoUrl: String? = null,
    val originVideoUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val externalVideoId: String? = null,
    val externalVideoUrl: String? = null,
    val externalVideoThumbnail: String? = null,
    val poster: String? = null,
    val previewVideoUrl: String? = null,
) {
    val playerType: IxmeRioShortformCardType
        get() = if (cardType.equals("YOUTUBE", ignoreCase = true)) IxmeRioShortformCardType.YOUTUBE
        else IxmeRioShortformCardType.NORMAL

    fun isNormal(): Boolean = playerType == IxmeRioShortformCardType.NORMAL

    fun isYoutube(): Boolean = playerType == IxmeRioShortformCardType.YOUTUBE

    fun toNormal(): IxmeRioShortformCardNormalData? =
        if (playerType == IxmeRioShortformCardType.NORMAL) {
            IxmeRioShortformCardNormalData(cardId, videoUrl, originVideoUrl, width, height, poster, previewVideoUrl)
        } else null

    fun toYoutube(): IxmeRioShortformCardYoutubeData? =
        if (playerType == IxmeRioShortformCardType.YOUTUBE) {
            IxmeRioShortformCardYoutubeData(cardId, externalVideoId, externalVideoUrl, externalVideoThumbnail)
        } else null
}

/** A card the SDK's own player plays from [videoUrl]. */
@Keep
data class IxmeRioShortformCardNormalData(
    val cardId: String?,
    val videoUrl: String?,
    val originVideoUrl: String?,
    val width: Int?,
    val height: Int?,
    val poster: String? = null,
    val previewVideoUrl: String? = null,
) {
    /** The server has finished transcoding: the played [videoUrl] is there, else [originVideoUrl] is played. */
    fun isComplete(): Boolean = !videoUrl.isNullOrEmpty()
}

/** A card played in the embedded YouTube player. */
@Keep
data class IxmeRioShortformCardYoutubeData(
    val cardId: String?,
    val externalVideoId: String?,
    val externalVideoUrl: String?,
    val externalVideoThumbnail: String?,
)
