/*
 * Draws a collapsible category section: a header row with the theme's thumbnail, name and an up or
 * down chevron, and below it the theme's shortcuts. The expanded flag comes from the caller, and a
 * header tap only reports an angle through onToggleExpend, so the caller must flip the flag for
 * the list to open or close. When expanded, each shortcut row animates in and passes its own
 * ShortCut to onClickShortCut.
 */
package app.category.shortcut

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottleLegacy
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.AppColors
import com.meltatec.feature.ably.domain.dto.component.body.CategoryTheme
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.garlatec.android.R

/**
 * Stateless header plus list; a null theme still renders, with no thumbnail model and an empty
 * name.
 */
@Composable
fun ExpandableCategoryList(
    expanded: Boolean,
    onToggleExpend: (Float) -> Unit,
    theme: CategoryTheme?,
    loggableShortCutList: List<ShortCut>,
    onClickShortCut: (ShortCut) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottleLegacy(true) {
                    // Sends 0f when already expanded and 180f when collapsed. For example, a tap
                    // while expanded sends 0f, and the list stays open until the caller sets
                    // expanded to false.
                    onToggleExpend(if (expanded) 0f else 180f)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = theme?.thumbnail,
                modifier = Modifier
                    .padding(16.dp)
                    .size(28.dp),
            )
            Text(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                text = theme?.name.orEmpty(),
                style = AppTheme.typography.body1,
            )
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(20.dp),
                painter = if (expanded) {
                    painterResource(R.drawable.icon_chevron_up)
                } else {
                    painterResource(R.drawable.icon_chevron_down)
                },
                contentDescription = null,
                tint = AppTheme.getSemanticColor().contentPrimary,
            )
        }
        // Recomputed only when the shortcut list changes
        val lastIndex = remember(loggableShortCutList) {
            // For an empty list this is -1, so no index matches it; for three shortcuts it is 2.
            derivedStateOf { loggableShortCutList.lastIndex }
        }
        AnimatedVisibility(visible = expanded) {
            Column {
                // Each item gets true except the one at lastIndex. With three shortcuts, indices 0
                // and 1 get true and index 2 gets false, so dividers sit between rows but not
                // after the final one.
                loggableShortCutList.forEachIndexed { index, shortCut ->
                    ShortCutItem(
                        cut = shortCut,
                        selected = index != lastIndex.value,
                        onClick = { onClickShortCut(shortCut) },
                    )
                }
            }
        }
    }
}

/**
 * One tappable shortcut row showing the name and a right chevron, with a divider drawn beneath it
 * when selected is true.
 */
@Composable
fun ShortCutItem(
    cut: ShortCut,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row width is the tap target, and onClick goes through the throttled click
        // modifier instead of being called directly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle(true, onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, top = 14.dp, bottom = 14.dp),
                text = cut.name,
                style = AppTypography.headline5,
            )
            Icon(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp),
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null,
                tint = AppColors.Grey400,
            )
        }
        // In the list above, this flag is false only for the last shortcut, which keeps a divider
        // from showing under the final row.
        if (selected) {
            Divider(
                color = AppTheme.getSemanticColor().borderTertiary,
            )
        }
    }
}
