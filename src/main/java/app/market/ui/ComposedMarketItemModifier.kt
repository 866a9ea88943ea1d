/*
 * Builds a composable Modifier extension that also shows a popup holding a profile balloon. The
 * popup's position comes from a remembered offset state. The returned modifier hands that same
 * state to MarketSelectionHandler through onGloballyPositioned.
 */
package app.market.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo

fun ComposedMarketItemModifier(
    profileInfo: ProfileInfo,
    expanded: MutableState<Boolean>
): @Composable Modifier.() -> Modifier = {
    val offset = remember { mutableStateOf(IntOffset(0, 0)) }

    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Anchor, window and content sizes are ignored, so the popup sits at whatever
                // offset holds, which starts at (0, 0) until something writes to the state.
                return offset.value
            }
        }
    ){
        ProfileBalloonContent(
            modifier = Modifier,
            balloonText = profileInfo.mainName,
            onBalloonClick = remember { ResetFlagAction(expanded) }
        )
    }

    onGloballyPositioned(remember {
        // Remembered, so the same callback object survives recomposition; it receives the offset
        // state that the popup reads.
        MarketSelectionHandler(
            offset,
        )
    })
}
