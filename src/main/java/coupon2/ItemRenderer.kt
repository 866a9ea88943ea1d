/*
 * Draws the ListItem at a given index. TopPadding becomes a 16dp spacer and Divider becomes a
 * full-width grey divider with 24dp top padding. A section title becomes an info card and a
 * downloadable item becomes a coupon card. Each card's click action is remembered against its item
 * and callback, so recomposition reuses it.
 */
package coupon2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.main.DownloadCouponViewModel.ListItem
import app.coupon.ui2.InfoCard
import app.coupon.ui2.DownloadCoupon
import app.ui2.AppColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider

class ItemRenderer(
    private val items: List<ListItem>,
    private val onClick: (String) -> Unit,
    private val onDownload: (ListItem.DownloadableItem) -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        // The index must lie within items, and CouponListContent only passes indices from 0 up to
        // items.size.
        val item = items[index]
        // TopPadding and Divider are matched by equality as single values; the other kinds are
        // matched by type.
        if (item == ListItem.TopPadding) {
            Spacer(Modifier.height(16.dp))
        } else if (item == ListItem.Divider) {
            Divider(Modifier.fillMaxWidth().padding(top = 24.dp), AppColors.grey100)
        } else if (item is ListItem.SectionTitle) {
            val title = item.title
            val description = item.description
            // A title with a null description gives a card whose click does nothing.
            val rememberedValue = remember(item, onClick) { LinkClickAction(item, onClick) }
            InfoCard(Modifier, title, description, rememberedValue)
        } else if (item is ListItem.DownloadableItem) {
            val coupon = item.coupon
            val downloaded = item.downloaded
            val rememberedValue = remember(onDownload, item) { ItemClickAction(onDownload, item) }
            DownloadCoupon(coupon, downloaded, rememberedValue, Modifier)
        } else {
            // Any other ListItem kind throws, so a new kind needs its own branch here.
            throw NoWhenBranchMatchedException()
        }
    }
}
