package app.ui.button

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.AppTypography

/**
 * Size of a primary button: [height] in dp, the padding beside the label, the label's style, the
 * icon size and the corner radius.
 */
data class PrimaryButtonStyle(
    val height: Float,
    val horizontalPadding: Dp,
    val textStyle: TextStyle,
    val iconSize: Dp,
    val cornerRadius: Dp,
) {
    companion object {
        val Large = PrimaryButtonStyle(52f, 16.dp, AppTypography.label1, 20.dp, 4.dp)
        val Medium = PrimaryButtonStyle(44f, 16.dp, AppTypography.label2, 18.dp, 4.dp)
        val Small = PrimaryButtonStyle(36f, 12.dp, AppTypography.label3, 16.dp, 4.dp)
        val ExtraSmall = PrimaryButtonStyle(28f, 10.dp, AppTypography.button1, 14.dp, 4.dp)
    }
}
