/*
 * Renders a title-tooltip header through the shared headline component, always with the
 * HeadlineXSmall1Line banner type.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import app.headertoggle.TitleTooltipHeader
import banner.HeadlineComponent

internal val HeadlineXSmallContent2: @Composable (TitleTooltipHeader) -> Unit = { item ->
    HeadlineComponent(item, BannerType.HeadlineXSmall1Line)
}
