/*
 * Draws a checkbox as an 18 dp checked or unchecked image, either alone or inside a rounded,
 * bordered card. Neither function keeps state: the caller owns checked and must pass a new value
 * to change the image.
 */
@file:JvmName("CheckboxKt")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.garlatec.android.R

/**
 * modifier styles the outer card, which is clipped to 8 dp corners before the background is
 * painted, so the fill stays inside the rounded border; contentModifier reaches only the inner
 * box.
 */
@Composable
fun checkboxCard(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    padding: Float = 20f,
    checked: Boolean,
    backgroundColor: Color = AppTheme.semanticColor.cardBackground,
    contentColor: Color = AppTheme.semanticColor.cardContent,
    borderColor: Color = AppTheme.semanticColor.cardBorder,
    rippleColor: Color = AppTheme.semanticColor.cardRipple,
) {
    // A bordered card around the checkbox. It takes no click, so rippleColor and contentColor
    // (there is no text) show nothing.
    Box(modifier.clip(RoundedCornerShape(8.dp)).background(backgroundColor).border(1.dp, borderColor, RoundedCornerShape(8.dp))) {
        // padding is in dp on every side, so with the default the card is 20 + 18 + 20 = 58 dp
        // square unless modifier sizes it.
        Box(contentModifier.padding(padding.dp)) { CheckboxIcon(checked) }
    }
}

@Composable
internal fun CheckboxIcon(checked: Boolean, modifier: Modifier = Modifier) {
    // The drawable is chosen from checked again on each recomposition.
    Image(
        painter = painterResource(if (checked) R.drawable.icon_checkbox_new_checked else R.drawable.icon_checkbox_new_unchecked),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
}
