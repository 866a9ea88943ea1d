package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

/** The filter a list view was set up with; the detail screen opened from one of its cards keeps it. */
data class IxmeRioShortformRequiredSettingData(
    val shortsCollectionId: String? = null,
    val hashTags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null,
    val skus: List<String>? = null,
) {
    /** The landing data for a detail screen that opens on shortform [sid] in session [sessionId]. */
    fun toLadingData(sid: String?, sessionId: String?, muted: Boolean?): IxmeRioShortformRequiredLandingData =
        IxmeRioShortformRequiredLandingData(
            ixmerioSessionId = sessionId,
            shortsId = sid,
            isMuted = muted,
            shortsCollectionId = shortsCollectionId,
            tags = hashTags,
            tagSearchOperator = tagSearchOperator,
            brands = brands,
            skus = skus,
        )
}
