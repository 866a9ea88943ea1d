package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brand.BrandClickHandler
import app.brand2.BrandWithImageItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults

/**
 * A brand store with its image card (BannerType.BrandWithImage): a tap opens the brand's deeplink, a display
 * logs the brand home display.
 */
internal val BrandWithImageContent: @Composable (BrandClickHandler) -> Unit = { item ->
    BrandWithImageItem(
        brand = item.item,
        onClick = ReceiverActionHandler(item),
        modifier = Modifier
            .trackDisplayDefaults(
                item,
                rememberDisplayTracker()
            ) { BrandHomeDisplayLambda(item)() }
    )
}
