/*
 * Models every kind of banner the app can show as a closed set of variants. EmptyBanner and
 * DefaultBanner carry no play position. Advertisement, NetworkBanner, BrandedMotion and
 * BrandedLogo implement IndexedBanner, so each of them has a playIndex. Because both interfaces
 * are sealed, a `when` over either one can cover every case without an else branch.
 */
package app.main

sealed interface BannerContent {
    data object EmptyBanner : BannerContent {

        /**
         * This override replaces the data object's default text, which would otherwise be the
         * object's name.
         */
        override fun toString(): String = "Empty"

    }

    data class Advertisement(
        override val playIndex: Int,
        val imageUrl: String,
        val topSubText: String?,
        val bottomSubText: String?
    ) : IndexedBanner {

        override fun toString(): String =
            "Advertisement(playIndex=$playIndex, imageUrl=$imageUrl, topSubTitle=$topSubText, bottomSubText=$bottomSubText)"

    }

    data class NetworkBanner(
        override val playIndex: Int,
        val imageUrl: String
    ) : IndexedBanner {
        override fun toString(): String = "Network(playIndex=$playIndex, imageUrl=$imageUrl)"
    }

    data class DefaultBanner(val animated: Boolean) : BannerContent {
        override fun toString(): String {
            return "Default(animated=$animated)"
        }
    }

    /**
     * BrandedMotion and BrandedLogo keep the generated data class toString, unlike the other
     * variants.
     */
    data class BrandedMotion(
        override val playIndex: Int,
        val imageUrl: String,
        val mainText: String?,
        val subText: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val animated: Boolean
    ) : IndexedBanner

    data class BrandedLogo(
        override val playIndex: Int,
        val imageUrl: String,
        val logoImageUrl: String?,
        val mainText: String?,
        val subText: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val animated: Boolean
    ) : IndexedBanner

    /**
     * playIndex is the only member the indexed variants share, so code can read it without knowing
     * which variant it has.
     */
    sealed interface IndexedBanner : BannerContent {
        val playIndex: Int
    }
}
