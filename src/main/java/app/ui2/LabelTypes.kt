package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of a label: its text style, corner shape, paddings and icon size. */
enum class LabelSize(
    val textStyle: TextStyle,
    val shape: Shape,
    val horizontalPadding: Dp,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val iconSize: Dp,
) {
    Small(AppTypography.caption2, RoundedCornerShape(2.dp), 4.dp, 2.dp, 2.dp, 12.dp),
    Medium(AppTypography.caption1, RoundedCornerShape(4.dp), 6.dp, 3.dp, 3.dp, 14.dp);

    companion object {
        /** The size labels take when the caller names none. */
        val default: LabelSize get() = Small
    }
}

/** Colour family of a label. */
enum class LabelColor { Grey, Blue, Pink, Slate }

/** Fill style of a label: solid, tinted, or outlined. */
enum class LabelStyle { Primary, Secondary, Outline }

/** An icon drawn in a label, and the side of the text it sits on. */
data class IconResources(
    val resId: Int,
    val placement: IconPlacement = IconPlacement.LEFT,
) {
    enum class IconPlacement { LEFT, RIGHT }
}
