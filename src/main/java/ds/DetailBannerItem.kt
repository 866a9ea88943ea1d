/*
 * Lazy-list item that passes the whole banner component to DetailBannerContent with a plain, empty
 * Modifier.
 */
package ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.main.GoodsInfoComponent
import app.delivery.ui3.DetailBannerContent

@Composable
fun LazyItemScope.DetailBannerItem(
    content: GoodsInfoComponent.DetailBanner,
) {
    DetailBannerContent(content, Modifier)
}
