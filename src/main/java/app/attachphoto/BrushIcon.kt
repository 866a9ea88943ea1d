/*
 * Draws the toolbar brush icon, tinted blue while the lambda returns true and white otherwise.
 */
package app.attachphoto

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun BrushIcon(
    isSelected: () -> Boolean
) {
    Icon(
        painter = painterResource(
            id = com.garlatec.android.R.drawable.icon_feat_photo_round_brush_24
        ),
        contentDescription = null,
        tint = if (isSelected()) Color(0xFF2572F7) else Color.White
    )
}
