package co.vellezo.offerwall.base.ui

/** Maps a looping page position to a banner and notifies the adapter's listener. */
internal class BannerSelectedHandler(private val adapter: BannerAdapter) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Looping pages map onto banners by modulo. For example, position 7 with 3 banners gives 7
        // % 3 = 1, and a single banner always maps to 0.
        val realPosition = if (adapter.banners.size > 1) position % adapter.banners.size else 0
        // This needs at least one banner. With an empty list, index 0 throws
        // IndexOutOfBoundsException.
        val banner = adapter.banners[realPosition]
        // The listener is optional, and nothing is notified when it is null.
        adapter.listener?.invoke(
            if (adapter.banners.size > 1) position % adapter.banners.size else 0,
            banner
        )
    }
}
