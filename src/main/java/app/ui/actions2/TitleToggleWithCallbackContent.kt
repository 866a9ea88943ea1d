/*
 * Shows a title-toggle header with the compact toggle row, filled from its toggle's title, on
 * state, image and tint, with every change going to the header's onClickToggle.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.TitleToggleHeader
import app.ui.components.ToggleRowCompact

internal val TitleToggleWithCallbackContent: @Composable (TitleToggleHeader) -> Unit = { item ->
    val toggle = item.toggle
    ToggleRowCompact(
        title = toggle.title,
        isToggled = toggle.isOn,
        imageUrl = toggle.image,
        onTintColor = toggle.onTintColor,
        onToggleChange = item::onClickToggle,
    )
}
