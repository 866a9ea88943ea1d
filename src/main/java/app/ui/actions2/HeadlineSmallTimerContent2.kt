/*
 * Renders a title-tooltip header through the shared headline component, always with the
 * HeadlineSmall2LineWithTimer banner type.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import app.headertoggle.TitleTooltipHeader
import banner.HeadlineComponent

internal val HeadlineSmallTimerContent2: @Composable (TitleTooltipHeader) -> Unit = { item ->
    HeadlineComponent(item, BannerType.HeadlineSmall2LineWithTimer)
}
