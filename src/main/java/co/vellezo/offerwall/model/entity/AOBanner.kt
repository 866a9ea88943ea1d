package co.vellezo.offerwall.model.entity

/**
 * A banner above the ad list: either an ad drawn from its ad's icon and texts, or an image.
 */
sealed class AOBanner {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val iconImage: String,
        val title: String,
        val subTitle: String,
    ) : AOBanner()

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val bannerImage: String,
        val alt: String,
        val backgroundColor: String,
    ) : AOBanner()
}
