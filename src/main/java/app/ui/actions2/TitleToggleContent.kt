/*
 * Shows a title-toggle header as a full toggle row filled from its toggle's title, on state, image
 * and tint, with changes going to the header's onClickToggle.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.TitleToggleHeader
import app.ui.components.ToggleRow

internal val TitleToggleContent: @Composable (TitleToggleHeader) -> Unit = { item ->
    val toggle = item.toggle
    ToggleRow(
        title = toggle.title,
        isToggled = toggle.isOn,
        imageUrl = toggle.image,
        onTintColor = toggle.onTintColor,
        onToggleChange = item::onClickToggle,
    )
}
