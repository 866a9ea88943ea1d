/*
 * Shows a banner button with the more icon, passing taps to onClick through the throttled click
 * modifier.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle

@Composable
fun MoreButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    BannerStateHolder.Button(
        contentDescription = "더보기",
        modifier = modifier.clickableThrottle(onClick = onClick),
        icon = MoreIconHolder.moreIcon,
    )
}
