/*
 * Renders a horizontally scrolling row of image chips from an ImageChipUiState inside a Column,
 * drawing each chip at the state's shared chipSize. One remembered scroll state drives the
 * scrolling. For expandable states, the same scroll state also picks what sits at the row's end:
 * an expand button or a fixed-size spacer.
 */
package app.chip

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ChipExpandButton
import app.ui2.AppColors
import io.sentry.compose.SentryModifier.sentryTag
import ui.imagechip.ImageChipAction
import ui.imagechip.ImageChipUiState

@Composable
fun HorizontalImageChipList(
    state: ImageChipUiState,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition. The same instance feeds
    // horizontalScroll, the derived flag below and ChipExpandButton, so all three read one
    // position.
    val spacing = rememberScrollState()
    Column(
        modifier = Modifier.sentryTag("HorizontalImageChipListComponent").then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.sentryTag("HorizontalImageChipListComponent")
                .then(
                    modifier
                        .horizontalScroll(spacing)
                        .padding(horizontal = 8.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each chip is cast to ImageChipAction, so an element of any other type throws
            // ClassCastException during composition.
            state.chips.forEach { imageChipData ->
                HorizontalImageChip(
                    state = imageChipData as ImageChipAction,
                    chipSize = state.chipSize,
                )
            }

            if (state.expandable) {
                // The expand button is shown only while the row can still scroll further.
                val isCollapsed by remember {
                    // Wrapping canScrollForward in derivedStateOf makes readers recompose only
                    // when the flag flips, not on every scroll offset change. The flag turns false
                    // once the row reaches its end.
                    derivedStateOf { spacing.canScrollForward }
                }

                if (isCollapsed) {
                    ChipExpandButton(
                        spacing,
                        65,
                        2,
                        AppColors.Grey300,
                        AppColors.Grey800,
                        modifier = Modifier.sentryTag("HorizontalImageChipListComponent")
                            .then(modifier.padding(top = 23.dp, bottom = 11.dp)),
                    )
                } else {
                    // When the row is scrolled to its end, a 16.dp spacer takes the button's place
                    // in the trailing slot.
                    Spacer(
                        modifier = Modifier.sentryTag("HorizontalImageChipListComponent")
                            .then(modifier.size(16.dp)),
                    )
                }
            }
        }
    }
}
