/*
 * Shows a banner button with the write icon, whose taps reach onClick through the throttled click
 * modifier.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle

@Composable
fun DecorateButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    BannerStateHolder.Button(
        contentDescription = "꾸미기",
        modifier = modifier.clickableThrottle(onClick = onClick),
        icon = WriteIconHolder.writeIcon,
    )
}
