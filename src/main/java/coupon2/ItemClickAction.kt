/*
 * Binds a downloadable item to the download callback as a no-argument click action.
 */
package coupon2

import app.main.DownloadCouponViewModel.ListItem

class ItemClickAction(
    private val onDownload: (ListItem.DownloadableItem) -> Unit,
    private val item: ListItem.DownloadableItem,
) : () -> Unit {
    override fun invoke() {
        onDownload(item)
    }
}
