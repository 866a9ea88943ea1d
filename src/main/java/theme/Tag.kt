package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ContentBox
import app.ui2.LabelSize

/** Tag sizes: the design system's label sizes (corner, padding, text and icon size). */
typealias TagStyle = LabelSize

/** A small rounded label on a background, with an optional border: the design system's label box. */
@Composable
fun Tag(
    style: TagStyle,
    color: Color,
    backgroundColor: Color,
    borderColor: Color?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ContentBox(style, color, backgroundColor, borderColor, modifier, content = content)
