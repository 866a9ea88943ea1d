package co.vellezo.offerwall.nativead

/**
 * Options of a native ad request: tags keeps only ads with one of these tag slugs, inventory names
 * the host app's slot the impressions are counted for.
 */
data class AONativeAdOptions(
    val tags: List<String>? = null,
    val inventory: String? = null,
)
