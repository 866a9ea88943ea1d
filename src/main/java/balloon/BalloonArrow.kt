package balloon

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** Where the arrow of a balloon shape sits. */
object BalloonArrow {
    /**
     * The arrow on the top edge, at the [alignment] side of the balloon, moved by [offset]
     * (negative moves it toward the start).
     */
    data class BalloonPopupOffset(
        val alignment: Alignment.Horizontal,
        val offset: Dp,
    )
}
