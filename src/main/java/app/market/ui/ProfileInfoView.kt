/*
 * Renders a market profile header: an optional round avatar, a title from the main name, an
 * optional subtitle, an info icon, and an optional list of official markets. ProfileInfoLayout
 * keeps one boolean, openInfo, which the info icon toggles. While it is true, a Popup holding
 * ProfileBalloonContent is attached to the header row. Dismissing the popup or tapping the balloon
 * sets it back to false. ProfileInfoScreen passes a ProfileInfoItem's info and onClickOfficial
 * handler into the layout.
 */
package app.market.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import com.garlatec.android.R
import app.shape.BalloonPopupFactory
import balloon.BalloonArrow.BalloonPopupOffset
import app.ui.clickableThrottle
import app.insets.HtmlSpanConverter
import app.callbacks2.AsyncImage
import app.coupon.state2.ProfileInfoItem
import app.factory.LocalNestedScrollWrapper
import app.factory.BackToTopEffect
import app.ui2.AppTheme

/**
 * Holds no state of its own, so closing the balloon is left to the caller through onClickBalloon.
 */
@Composable
private fun ProfileBalloonContent(
    mainText: String,
    onClickBalloon: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This shape is used as the clip, so the background and click area follow the rounded balloon,
    // with its arrow at the End side shifted 4dp inward.
    val balloonProperties = BalloonPopupFactory.create(
        cornerRadius = 4.dp, arrowWidth = 10.dp, arrowHeight = 7.dp,
        arrow = BalloonPopupOffset(Alignment.End, offset = (-4).dp)
    )

    Box(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // CenterEnd places the balloon against the right edge, inside the 16dp horizontal padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.CenterEnd)
                .clip(balloonProperties)
                .background(AppTheme.semanticColor.balloonBackground)
                .clickableThrottle(onClick = onClickBalloon)
                .padding(top = 7.dp)
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            Text(
                text = "$mainText 상품을 모아볼 수 있는 페이지에요",
                color = AppTheme.colors.textInverse,
                style = AppTheme.typography.caption
            )
        }
    }

}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ProfileInfoLayout(
    info: ProfileInfo,
    onClickOfficial: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered but not saved, so the balloon starts closed whenever this composable re-enters
    // composition.
    val openInfo = remember { mutableStateOf(false) }
    val wrapper = LocalNestedScrollWrapper.current
    // Keyed on Unit, so it starts once per entry into composition; when no wrapper is provided
    // nothing runs.
    LaunchedEffect(Unit) {
        wrapper?.BackToTopEffect(openInfo)
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        var rowModifier = Modifier.padding(16.dp)
        // The balloon is attached to the row only while the info icon is toggled on
        if (openInfo.value) {
            // The factory runs when the Row materializes its modifier, so the Popup is emitted
            // from there. Returning a bare Modifier adds no layout or drawing.
            rowModifier = rowModifier.composed {
                Popup(onDismissRequest = { openInfo.value = false }) {
                    ProfileBalloonContent(info.mainName, onClickBalloon = { openInfo.value = false })
                }
                Modifier
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = rowModifier
        ) {
            // A null or empty image skips the avatar, so the text column starts at the row's edge.
            info.image?.takeIf { it.isNotEmpty() }?.let { image ->
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                        .clip(CircleShape)
                        .border(1.dp, AppTheme.colors.border, CircleShape)
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "${info.mainName} 모아보기",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )

                info.subName?.let { text ->
                    val presetText = buildString {
                        append("<b>$text</b>")
                        info.badge?.let { badge ->
                            append(" · ${badge.text}")
                        }
                    }
                    val annotatedString = HtmlSpanConverter.fromHtml(presetText)
                    Text(
                        text = annotatedString,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                }
            }

            Icon(
                painterResource(R.drawable.icon_info),
                contentDescription = null,
                tint = AppTheme.colors.textSecondary,
                modifier = Modifier.size(16.dp)
                    .clip(CircleShape)
                    .clickableThrottle {
                        openInfo.value = openInfo.value.not()
                    }
            )
        }

        // The list state and snap fling are remembered inside this branch, so they reset if
        // officialMarkets turns null and back. The BoxWithConstraints scope is never read, hence
        // the lint suppression.
        info.officialMarkets?.let { items ->
            val listState = rememberLazyListState()
            val flingBehavior = rememberSnapFlingBehavior(listState)
            BoxWithConstraints {
                OfficialMarketList(
                    listState = listState,
                    flingBehavior = flingBehavior,
                    items = items,
                    onClickOfficialLink = onClickOfficial
                )
            }
        }

    }
}

object ProfileInfoView {
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun ProfileInfoScreen(
    state: ProfileInfoItem,
    modifier: Modifier = Modifier
) {
    // The bound reference routes official-market clicks to this state object.
    ProfileInfoLayout(
        state.info, state::onClickOfficial, modifier = modifier
    )
}
}
