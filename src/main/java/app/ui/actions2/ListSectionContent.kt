package app.ui.actions2

import androidx.compose.runtime.Composable
import promotion.PromotionBanner
import promotion.RollingPromotionBanners

/**
 * The list is handed over as a provider lambda, not as a value.
 */
internal val ListSectionContent: @Composable (List<PromotionBanner>) -> Unit = { item ->
    RollingPromotionBanners({ item })
}
