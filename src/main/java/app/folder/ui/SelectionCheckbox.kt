/*
 * Draws a selection marker over a tile. The checkbox icon sits in the top-end corner, in its
 * active form when selected. While selected, a 40% dim overlay is drawn beneath the icon.
 */
package app.folder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import com.garlatec.android.R

@Composable
fun SelectionCheckbox(
    selected: Boolean,
    heightRatio: Float,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        if (selected) {
            // aspectRatio takes width over height, so the overlay's height is its width times
            // heightRatio. For example, heightRatio 1.5 gives a ratio of about 0.667, and a 100dp
            // width gives a 150dp-tall overlay. A negative heightRatio yields a negative ratio,
            // which aspectRatio rejects.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f / heightRatio)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColors.Dim.copy(alpha = 0.4f), RectangleShape),
            )
        }
        // The icon is declared after the overlay, so it is drawn on top and stays undimmed. The
        // 12dp padding insets it from the corner.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp),
            painter = if (selected) {
                painterResource(R.drawable.icon_checkbox_active)
            } else {
                painterResource(R.drawable.icon_checkbox)
            },
            contentDescription = null,
        )
    }
}
