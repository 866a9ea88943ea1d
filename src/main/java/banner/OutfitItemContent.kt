/*
 * Draws one magazine card for the item at index, with the padding argument as its width and a
 * 10:12 aspect ratio, and ties display logging and clicks to state.
 */
package banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.coupon.state2.MagazineList

@Composable
fun LazyItemScope.OutfitItemContent(
    index: Int,
    items: List<MagazineList.Item>,
    state: MagazineList,
    padding: Dp,
) {
    // An index outside items throws IndexOutOfBoundsException.
    val item = items[index]
    MagazineCard(
        modifier = Modifier.width(padding).aspectRatio(10f / 12f),
        item = item,
        onDisplay = LogDisplayEvent(state, item),
        onClick = ClickEventAction(state, item),
    )
}
