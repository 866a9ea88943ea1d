/*
 * Shows the given promotion item as a floating button with 16dp of bottom padding, using the same
 * body as ScreenTopBarPreviewContent.
 */
package app.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.PromotionFloatingButton
import offerwall.keys.PromotionFloatingButtonItem

@Composable
fun ScreenTopBarTextContent(content: PromotionFloatingButtonItem) {
    PromotionFloatingButton(
        modifier = Modifier.padding(bottom = 16.dp),
        state = content
    )
}
