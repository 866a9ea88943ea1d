/*
 * Draws a tab title that can show a small badge dot and a tooltip balloon. The title reads its
 * state through lambdas during composition. When the tooltip is on, a composed modifier on the
 * title opens a Popup holding SearchBalloonContent. It also registers BadgeOffsetCallback, so each
 * layout of the title writes a shared IntOffset that TooltipPositionProvider reads to place the
 * popup.
 */
@file:JvmName("TabItemBadgeKt")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui2.AppTheme
import app.ui2.AppTypography
import balloon.BalloonArrow
import app.shape.BalloonPopupFactory
import app.ui.suspendClickable
import com.garlatec.android.R

@Composable
fun CustomSmallBadgeTabItem(
    title: String,
    showBadge: () -> Boolean,
    showTooltip: () -> Boolean,
    isSelected: () -> Boolean,
    modifier: Modifier = Modifier,
    onTooltipDismiss: () -> Unit = {},
) {
    // The outer box fills the space and centres the title group. The inner box wraps the padded
    // title so the badge dot can sit at its top-right corner.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Selected tabs use subtitle3 with the primary text colour; other tabs use subtitle2
            // with the secondary colour.
            val textStyle =
                if (isSelected()) {
                    AppTypography.subtitle3
                } else {
                    AppTypography.subtitle2
                }
            val textColor =
                if (isSelected()) {
                    AppTheme.semanticColor.textPrimary
                } else {
                    AppTheme.semanticColor.textSecondary
                }
            var modifierWithPadding = Modifier.padding(horizontal = 6.dp)
            if (showTooltip()) {
                // The tooltip popup is positioned from the title's laid-out bounds.
                modifierWithPadding = modifierWithPadding.composed {
                    // Because remember runs inside composed, each title keeps its own offset. The
                    // offset stays IntOffset.Zero until the first layout reports bounds.
                    val balloonOffset: MutableState<IntOffset> = remember { mutableStateOf(IntOffset.Zero) }
                    Popup(
                        popupPositionProvider = TooltipPositionProvider(balloonOffset),
                    ) {
                        SearchBalloonContent(
                            arrowOffset = 0.dp,
                            onTooltipDismiss = onTooltipDismiss,
                            modifier = Modifier.padding(horizontal = 12.dp),
                        )
                    }
                    // This comes after the 6.dp horizontal padding, so the reported bounds are
                    // those of the text inside the padding. The returned modifier is chained onto
                    // modifierWithPadding.
                    onGloballyPositioned(BadgeOffsetCallback(balloonOffset))
                }
            }
            Text(
                text = title,
                modifier = modifierWithPadding,
                color = textColor,
                style = textStyle,
            )
            // A 4.dp circle placed at the top end of the inner box, on the padded title's corner.
            if (showBadge()) {
                Spacer(
                    modifier =
                        Modifier
                            .background(AppTheme.semanticColor.badge, CircleShape)
                            .size(4.dp)
                            .align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * The balloon body is a shaped, badge-coloured row with the hint text and a delete icon. Tapping
 * anywhere on it runs onTooltipDismiss.
 */
@Composable
fun SearchBalloonContent(
    arrowOffset: Dp,
    onTooltipDismiss: () -> Unit,
    modifier: Modifier,
) {
    val shape = BalloonPopupFactory.create(
        8.dp,
        10.dp,
        8.dp,
        BalloonArrow.BalloonPopupOffset(Alignment.CenterHorizontally, arrowOffset),
    )
    // The clip comes before the background so the fill follows the balloon shape. The two padding
    // calls add up to 17.dp at the top, 9.dp at the bottom and 11.dp on each side.
    Row(
        modifier =
            modifier
                .clip(shape)
                .background(AppTheme.semanticColor.badge)
                .suspendClickable(false, onTooltipDismiss)
                .padding(top = 8.dp)
                .padding(horizontal = 11.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "나만의 감성을 모아보세요",
            color = AppTheme.semanticColor.textInverse,
            style = AppTypography.caption2,
        )
        // A null contentDescription gives the icon no accessibility label; the row handles the
        // tap.
        Icon(
            painter = painterResource(R.drawable.icon_delete),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.semanticColor.textInverse,
        )
    }
}
