/*
 * Draws a brand list item with a fixed subtitle, sending clicks to a carousel action and passing
 * display tracking a brand-home display logger.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.brand.BrandClickHandler
import app.brand2.BrandListItem
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults

@Composable
operator fun BrandClickHandler.invoke() {
    // Remembered per handler, so BrandListItem gets the same click object across recompositions.
    val onClick = remember(this) { InvokeCarouselAction(this) }
    BrandListItem(
        brand = item,
        subtitle = "브랜드 모아보기",
        onClick = onClick,
        modifier = Modifier
            .trackDisplayDefaults(
                key = this,
                state = RetainedHolderProvider.retainedHolder(),
                onDisplay = remember(this) { DisplayBrandHomeLogger(this) },
            ),
    )
}
