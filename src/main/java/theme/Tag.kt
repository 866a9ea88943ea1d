package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Tag sizes: corner radius and padding. */
enum class TagStyle(val radius: Dp, val horizontalPadding: Dp, val verticalPadding: Dp) {
    Small(4.dp, 6.dp, 2.dp),
}

/** A small rounded label on a background, with an optional border; content gets [color]. */
@Composable
fun Tag(
    style: TagStyle,
    color: Color,
    backgroundColor: Color,
    borderColor: Color?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(style.radius)
    var boxModifier = modifier.background(backgroundColor, shape)
    if (borderColor != null) boxModifier = boxModifier.border(1.dp, borderColor, shape)
    Box(boxModifier.padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding)) {
        CompositionLocalProvider(LocalContentColor provides color) { content() }
    }
}
