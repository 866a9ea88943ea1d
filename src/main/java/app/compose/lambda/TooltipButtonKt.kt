/*
 * Places the white add-goods icon inside a clickable box and passes it as the content of a
 * StoryTooltip with the given message and close callback.
 */
@file:JvmName("TooltipButtonKt")

package app.compose.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import story.ui.StoryTooltip

@Composable
internal fun TooltipButton(
    text: String?,
    onClick: () -> Unit,
    onCloseTooltip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to StoryTooltip, while the click handler sits only on the inner
    // icon box.
    StoryTooltip(
        tooltipMsg = text,
        onCloseTooltip = onCloseTooltip,
        modifier = modifier,
        content = {
            Box(modifier = Modifier.clickable(onClick = onClick)) {
                AddGoodsIconHolder.addGoodsIcon()
            }
        },
    )
}
