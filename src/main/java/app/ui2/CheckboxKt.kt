@file:JvmName("CheckboxKt")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.BannerPlacementBlock
import com.garlatec.android.R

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
    // The arguments are positional, so their order must match BannerPlacementBlock's parameters.
    // The leading null and the true after checked are fixed for every checkbox card.
    BannerPlacementBlock(
        null, modifier, contentModifier, padding, checked, true, backgroundColor, contentColor, borderColor, rippleColor,
    )
}

@Composable
internal fun CheckboxIcon(checked: Boolean, modifier: Modifier = Modifier) {
    // The image is always 18 dp, and its null content description makes accessibility services
    // treat it as decorative.
    Image(
        painter = painterResource(if (checked) R.drawable.icon_checkbox_new_checked else R.drawable.icon_checkbox_new_unchecked),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
}
