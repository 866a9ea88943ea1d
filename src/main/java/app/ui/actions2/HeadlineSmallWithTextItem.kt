/*
 * Draws a TitleTooltipHeader through HeadlineComponent with the small one-line-with-text banner
 * type, the non-compact counterpart of HeadlineCompactItem.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import app.headertoggle.TitleTooltipHeader
import banner.HeadlineComponent

internal object HeadlineSmallWithTextItem {
    @Composable
    operator fun invoke(item: TitleTooltipHeader) {
        HeadlineComponent(item, BannerType.HeadlineSmall1LineWithText)
    }
}
