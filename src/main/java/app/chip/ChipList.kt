/*
 * Lays out ChipItems as a horizontally scrolling row with 16dp side padding and 8dp gaps between
 * chips, using a ChipListContent built from the list as the row body.
 */
package app.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.state2.ChipItem

@Composable
fun HorizontalChipList(
    modifier: Modifier = Modifier,
    chipList: List<ChipItem>
) {

    LazyRow(
        modifier = modifier,
        contentPadding =
            PaddingValues(
                horizontal = 16.dp
            ),

        horizontalArrangement =
            Arrangement.spacedBy(8.dp),

        content = remember(chipList) {
            // Keyed on chipList, so recomposition reuses the same content object until the list
            // passed in is no longer equal to the previous one.
            ChipListContent(
                chips = chipList
            )
        }
    )
}
