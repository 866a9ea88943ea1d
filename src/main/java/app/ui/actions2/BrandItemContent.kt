package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brand.BrandItem
import brandlayout.BrandWithImageItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults

/**
 * Shows a brand with its image, routing clicks to onClickBrand and reporting impressions through a
 * remembered display tracker.
 */
internal val BrandItemContent: @Composable (BrandItem) -> Unit = { item ->
    BrandWithImageItem(
        item = item.brand,
        onItemClick = item::onClickBrand,
        modifier = Modifier
            .trackDisplayDefaults(
                item,
                rememberDisplayTracker()
            ) { item.onImpression() }
    )
}
