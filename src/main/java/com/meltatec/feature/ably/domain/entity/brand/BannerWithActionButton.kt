/*
 * Models a banner paired with an optional action button, each carrying optional logging; merging
 * passes shared logging down to both parts through copies, leaving the originals unchanged.
 */
package com.meltatec.feature.ably.domain.entity.brand

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class BannerWithActionButton(
    val banner: Banner,
    val button: ActionButton?,
) : Mergeable<BannerWithActionButton> {
    /**
     * A null button stays null; otherwise both the banner and the button get the shared logging.
     */
    override fun mergeLogging(sharedLogging: Logging): BannerWithActionButton = copy(
        banner = banner.mergeLogging(sharedLogging),
        button = button?.mergeLogging(sharedLogging),
    )

    data class Banner(
        val thumbnail: String,
        val thumbnailRatio: Float,
        val deeplink: String?,
        val logging: Logging?,
    ) : Mergeable<Banner> {
        // Joins the shared logging with this banner's own, which may be null, through Logging's
        // plus operator; ActionButton does the same.
        override fun mergeLogging(sharedLogging: Logging): Banner = copy(
            logging = sharedLogging + logging,
        )
    }

    data class ActionButton(
        val title: String,
        val deeplink: String?,
        val disable: Boolean,
        val disableText: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val icon: Icon?,
        val logging: Logging?,
    ) : Mergeable<ActionButton> {
        override fun mergeLogging(sharedLogging: Logging): ActionButton = copy(
            logging = sharedLogging + logging,
        )
    }

    enum class Icon {
        DONE, ARROW
    }
}
