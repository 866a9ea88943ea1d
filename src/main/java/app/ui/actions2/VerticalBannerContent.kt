package app.ui.actions2

import androidx.compose.runtime.Composable
import app.banner.VerticalBanner
import app.coupon.state2.VerticalBannerItem

/**
 * Wraps onClick in a lambda, so the item's handler is called only on click.
 */
internal val VerticalBannerContent: @Composable (VerticalBannerItem) -> Unit = { item ->
    VerticalBanner(item.banner, { item.onClick() })
}
