package app.offer.tracking

/**
 * How the option sheet is laid out: STANDARD, or INLINE with the options shown in place. Only
 * INLINE is enabled; there the sheet keeps its height and can't be dragged away.
 */
enum class BannerInfo(val isEnabled: Boolean) {
    STANDARD(false),
    INLINE(true),
}
