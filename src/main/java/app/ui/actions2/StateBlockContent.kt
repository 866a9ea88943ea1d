/*
 * Renders a banner-with-action-button item by giving it, as the whole state, to the matching
 * banner layout.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.coupon.state2.BannerWithActionButtonItem
import banner.BannerWithActionButtonLayout

internal val StateBlockContent: @Composable (BannerWithActionButtonItem) -> Unit = { state ->
    BannerWithActionButtonLayout(
        state = state,
    )
}
