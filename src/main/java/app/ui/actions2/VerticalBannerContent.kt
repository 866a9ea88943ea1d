/*
 * Shows the item's banner in the vertical banner component, with taps wrapped in a lambda that
 * calls the item's onClick.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.banner.VerticalBannerComponent
import app.coupon.state2.VerticalBannerItem

internal val VerticalBannerContent: @Composable (VerticalBannerItem) -> Unit = { item ->
    VerticalBannerComponent(item.banner, { item.onClick() })
}
