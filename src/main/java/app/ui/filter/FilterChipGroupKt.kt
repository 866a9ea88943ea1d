/*
 * Compose UI for the filter chip row and its reset chip. The row is a full-width column holding
 * one horizontally scrolling lazy row. Its items come from filterChipItems, fed by the chip group
 * state and an optional single group state. The reset chip is a bordered button that is never
 * shown as selected and carries a revert icon. The JvmName annotation fixes the JVM class name
 * that holds these top-level functions.
 */
@file:JvmName("FilterChipGroupKt")

package app.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.state2.ChipGroupState
import app.filter.state2.SingleGroupState
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import com.garlatec.android.R

/**
 * 필터 칩 그룹
 *
 * 가로 스크롤 가능한 필터 칩 목록입니다.
 */
@Composable
fun FilterChipGroupLayout(
    filterChipListState: ChipGroupState,
    singleGroupState: SingleGroupState?,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding is given as contentPadding rather than on the modifier, so items can
        // scroll to the row's edges while the first and last items rest 16dp in.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A null singleGroupState is passed through unchanged to filterChipItems.
            filterChipItems(filterChipListState, singleGroupState)
        }
    }
}

/**
 * 초기화 칩
 */
@Composable
internal fun RefreshChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val label = stringResource(id = R.string.reset)
    // Overrides only the disabled border and content colors; everything else is left to colorsOf.
    val buttonColors = ThemeColors.colorsOf(
        disabledBorder = AppTheme.semanticColor.neutralLine,
        disabledContent = AppTheme.semanticColor.textIconNormal
    )

    // selected is fixed to false, and clicks go through clickableThrottle with enabled always
    // true.
    BorderedButton(
        selected = false,
        text = label,
        padding = PaddingValues(
            horizontal = 10.dp,
            vertical = 8.dp
        ),
        colors = buttonColors,
        modifier = modifier
            .clickableThrottle(enabled = true, onClick = onClick),
        trailingIcon = FilterIconComposables.revertIconLambda
    )
}
