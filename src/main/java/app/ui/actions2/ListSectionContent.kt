/*
 * Shows a list of PromotionBannerItem as a rolling promotion banner, passing the list wrapped in a
 * lambda that returns it.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.banner.RollingPromotionBannerContent
import offerwall.keys.PromotionBannerItem

internal val ListSectionContent: @Composable (List<PromotionBannerItem>) -> Unit = { item ->
    RollingPromotionBannerContent({ item })
}
