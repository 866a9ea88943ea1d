/*
 * Renders a title-tooltip header through the shared headline component, always with the
 * HeadlineOnlyText banner type.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.assembly.BannerType
import app.headertoggle.TitleTooltipHeader
import banner.HeadlineComponent

internal val HeadlineOnlyTextContent: @Composable (TitleTooltipHeader) -> Unit = { item ->
    HeadlineComponent(item, BannerType.HeadlineOnlyText)
}
