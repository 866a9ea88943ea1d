/*
 * Draws a labelled add-goods icon; clicks pass through clickableThrottle with false, then run the
 * given action.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle

@Composable
private fun AddItemContent(action: () -> Unit) {
    LabeledIcon(
        label = "상품 추가",
        modifier = Modifier.clickableThrottle(false, action),
        icon = AddGoodsIconHolder.addGoodsIcon,
    )
}
