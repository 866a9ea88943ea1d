/*
 * Draws a horizontally scrolling strip of icon groups, optionally headed by radio filter chips.
 * Below the strip it shows a scroll indicator when the strip can scroll, or a fixed spacer
 * otherwise. Two list states are used: scrollState moves the icons and indexState moves the chips.
 * A change of the radio's selected value sends the icons back to the start and animates the chips
 * to the chosen one.
 */
package app.iconlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ui.ImageComposables
import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import app.filter.state2.RadioFilterState
import iconitem.rememberIconItemHandler
import app.icon2.IconGridState
import indicator.ScrollIndicator
import app.ui.filter.FilterRadioItem
import app.ui2.AppColors

/**
 * Gap in dp between icon groups and between icons within a group.
 */
private const val RowSpacing = 4f

// Reports a 4.dp spacing but places the icon columns like Arrangement.SpaceEvenly
val FillWidthArrangement: Arrangement.Horizontal = object : Arrangement.Horizontal {
    override val spacing: Dp = RowSpacing.dp

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        // arrange is an extension on Density, so it runs in SpaceEvenly's scope; two 100px columns
        // in 300px get about 33px gaps, landing at 33px and 167px.
        with(Arrangement.SpaceEvenly) {
            arrange(totalSize, sizes, layoutDirection, outPositions)
        }
    }
}

@Composable
fun ScrollableIconListComponent(
    carouselState: IconGridState,
    modifier: Modifier = Modifier,
) {
    // Keyed on carouselState only, so a later change to its iconDescription on the same object is
    // not picked up here.
    val carouselData = remember(carouselState) {
        carouselState.iconDescription
            ?: IconDescription(2, false, IconDescription.Size.MEDIUM, null, null, null)
    }
    val radioData = carouselData.radio

    Column(
        modifier = modifier
    ) {
        val scrollState = rememberLazyListState()

        if (radioData != null) {
            // Saved across recreation, so if the radio's value is unchanged and non-null, the sync
            // below finds them equal and leaves the icon scroll alone.
            var selectedValue by rememberSaveable {
                mutableStateOf(radioData.selectedValue.orEmpty())
            }
            val scope = rememberCoroutineScope()

            LaunchedEffect(radioData.selectedValue) {
                RadioSelectionSync(
                    radioData,
                    scrollState,
                    getSelectedValue = { selectedValue },
                    setSelectedValue = { selectedValue = it }
                ).run()
            }

            // indexOfFirst gives -1 when nothing matches, which is clamped to 0; the value only
            // seeds indexState on its first creation, and later selections are reached by the
            // effect below.
            val initialIndex = radioData.possibleItems
                .indexOfFirst { radioItem ->
                    radioItem.queryValue == radioData.selectedValue
                }
                .coerceAtLeast(0)
            val indexState = rememberLazyListState(initialIndex)

            // Runs on first composition and on every change of the selected value, animating the
            // chips to the match.
            LaunchedEffect(radioData.selectedValue) {
                RadioInitialIndex(indexState, radioData).run()
            }

            // onSelect, the effect above and listState all drive indexState, never the icon
            // scrollState.
            FilterRadioItem(
                radioFilter = radioData,
                style = RadioFilterState.CHIP,
                onSelect = RadioItemSelectAction(
                    radioData,
                    scope,
                    carouselState,
                    indexState
                ),
                listState = indexState,
            )
        }

        ScrollableIcons(
            carouselState,
            carouselData,
            scrollState,
            modifier = Modifier.fillMaxWidth(),
        )

        // derivedStateOf makes this recompose only when visibility flips, not on each scroll
        // frame.
        val isShown by remember(carouselData) {
            derivedStateOf {
                scrollState.canScrollForward || scrollState.canScrollBackward
            }
        }

        if (isShown) {
            ScrollIndicator(
                scrollState,
                2.dp,
                AppColors.ScrollIndicatorColor,
                AppColors.ScrollIndicatorTrackColor,
                Modifier.padding(vertical = 11.dp),
                6.dp,
            )
        } else {
            // Holds vertical space when no indicator is shown.
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}

@Composable
fun ScrollableIcons(
    carouselState: IconGridState,
    description: IconDescription,
    scrollState: LazyListState,
    modifier: Modifier,
) {
    val iconSize = description.iconSize ?: IconDescription.Size.MEDIUM
    val iconHandler = rememberIconItemHandler()

    // Groups icons by rowSize, one LazyRow item each: 7 icons with rowSize 2 give groups of 2, 2,
    // 2 and 1. chunked throws unless rowSize is positive, and the grouping is redone only when
    // carouselState changes.
    val iconList = remember(carouselState) {
        carouselState.iconList.chunked(description.rowSize)
    }

    // isFillWidth is nullable; only true spreads the groups evenly, while false or null keeps
    // fixed RowSpacing gaps.
    val horizontalArrangement = if (description.isFillWidth == true) {
        FillWidthArrangement
    } else {
        Arrangement.spacedBy(RowSpacing.dp)
    }

    LazyRow(
        state = scrollState,
        modifier = modifier.testTag("scrollable_icon_list"),
        horizontalArrangement = horizontalArrangement,
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        items(iconList) { iconRowList ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(RowSpacing.dp)
            ) {
                // Icons in a group go from start to end with RowSpacing gaps, all sharing one
                // remembered handler.
                iconRowList.forEach { icon ->
                    ImageComposables.render(
                        icon = icon,
                        iconSize = iconSize,
                        handler = iconHandler
                    )
                }
            }
        }
    }
}
