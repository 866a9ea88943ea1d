package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.DeletableChip

@Composable
internal fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.Black.copy(alpha = 0.8f),
    textColor: Color = AppTheme.semanticColor.chipText,
    shape: Shape?,
    onClick: (() -> Unit)? = null,
) {
    // color fills and outlines the label (by default the dark tooltip colour); the text color comes
    // from the theme unless given. onClick is passed on as onCloseClick, null included.
    DeletableChip(
        text = text,
        modifier = modifier,
        textStyle = AppTypography.button,
        textColor = textColor,
        backgroundColor = color,
        shape = shape,
        borderColor = color,
        onCloseClick = onClick,
    )
}
