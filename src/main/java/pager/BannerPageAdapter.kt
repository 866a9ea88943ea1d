package pager

/**
 * Pager adapter of a looping banner ([com.garlatec.android.palette.banner.LoopingBannerView]): with two
 * or more items its pages are the items with a copy of the last one in front and a copy of the first
 * one at the end ([3, 1, 2, 3, 1] for [1, 2, 3]), so the pager can jump from a copy to the real page
 * without a visible break. Fewer than two items are shown as they are.
 */
abstract class BannerPageAdapter<T>(private val items: List<T>) : BasePagerAdapter() {

    fun getItems(): List<T> = items

    override fun getCount(): Int = if (items.size < 2) items.size else items.size + 2

    /** The index in [getItems] of the item a page shows: 0 -> the last item, count - 1 -> the first. */
    fun getRealPosition(position: Int): Int =
        if (items.size < 2) position else (position - 1 + items.size) % items.size
}
