/*
 * Renders a TitleTooltipHeader through HeadlineComponent, always in the
 * BannerType.HeadlineSmall1LineWithTimer style and with no modifier argument.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import banner.HeadlineComponent
import app.headertoggle.TitleTooltipHeader

internal val HeadlineSmallTimerContent: @Composable (TitleTooltipHeader) -> Unit = { item ->
    HeadlineComponent(
        item = item,
        type = BannerType.HeadlineSmall1LineWithTimer
    )
}
