package app.banner

import app.banner2.BannerCarouselState

// Function reference to BannerCarouselState.onBannerClick (the "more" click).
internal class ClickMoreRef(private val receiver: BannerCarouselState) : () -> Unit {
    /**
     * Implementing () -> Unit lets this be passed directly as onClick.
     */
    override fun invoke() {
        receiver.onBannerClick()
    }
}
