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
    color: Color,
    shape: Shape?,
    onClick: (() -> Unit)? = null,
) {
    // color sets only the border, while the text color comes from the theme and the background is
    // always white. onClick is passed on as onCloseClick, null included.
    DeletableChip(
        text = text,
        modifier = modifier,
        textStyle = AppTypography.button,
        textColor = AppTheme.semanticColor.chipText,
        backgroundColor = AppColors.White,
        shape = shape,
        borderColor = color,
        onCloseClick = onClick,
    )
}
