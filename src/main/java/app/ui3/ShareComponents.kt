/*
 * Builds the sharing UI: an animated slot for the AI content share banner, a fixed notice caption,
 * and an expandable share card. ShareDropDown draws a bordered card and passes its selected flag
 * into AffiliateGoodsShareLayout. When selected, the card reveals a divider, the row of share
 * icons and optional children. ShareIconsRow lays out four ShareItem entries, each tagged for
 * tests and wired to send one FilterItem value (LINK, KAKAO, INSTAGRAM, MORE) through onEvent. No
 * state is held here: selection and visibility arrive as parameters, and clicks go back out
 * through callbacks.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import app.main.BannerViewModel
import app.share.AffiliateGoodsShareLayout
import app.share.AiContentShareBanner
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import androidx.compose.ui.Alignment

@Composable
internal fun AiContentShareBannerSlot(
    visible: Boolean,
    onClick: () -> Unit,
) {
    // The spec is remembered so one tween instance is reused across recompositions. It is typed to
    // IntSize because expandVertically and shrinkVertically animate the content size, while the
    // fades keep their default spec.
    val animationSpec = remember { tween<IntSize>(durationMillis = 200, easing = androidx.compose.animation.core.FastOutSlowInEasing) }
    // When visible flips, the banner grows or shrinks vertically over 200 ms together with a fade,
    // so the layout below follows the height change instead of jumping.
    AnimatedVisibility(
        visible = visible,
        enter = androidx.compose.animation.expandVertically(animationSpec) +
            androidx.compose.animation.fadeIn(),
        exit = androidx.compose.animation.shrinkVertically(animationSpec) +
            androidx.compose.animation.fadeOut(),
    ) {
        // The top padding sits inside the animated content, so the 24 dp gap also collapses when
        // the banner is hidden.
        AiContentShareBanner(
            onClick = onClick,
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}



@Composable
fun ScreenCaptureOffAnnounce(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then fixed padding of 8 dp above and 48 dp below is
    // appended.
    Text(
        modifier = modifier.padding(top = 8.dp, bottom = 48.dp),
        text = "‘캡처 시 바로 공유’ 기능은 마이페이지 > 실험실에서 끌 수 있어요",
        style = AppTypography.caption,
        color = AppTheme.getSemanticColor().subtleText,
    )
}



/**
 * The selected flag drives three things: the border color, the test tag suffix, and whether the
 * expanded section is shown. prefix is handed to the layout as its content, while children appear
 * below the icons only while expanded.
 */
@Composable
fun ShareDropDown(
    index: Int,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onEvent: (BannerViewModel.FilterItem) -> Unit,
    contentTestTag: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (() -> Unit)? = null,
    children: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .testTag("${contentTestTag}?selected=${selected}")
            .border(
                width = 1.dp,
                color = if (selected) AppTheme.getSemanticColor().borderSelected else AppTheme.getSemanticColor().borderDefault,
                shape = RoundedCornerShape(8.dp)
            ),
    ) {
        AffiliateGoodsShareLayout(
            isShared = selected,
            onSelect = onClick,
            hasReward = enabled,
            monetizationExpectedValue = index,
            content = prefix
        )

        // Uses AnimatedVisibility's default enter and exit animations. The section leaves
        // composition once the exit animation ends, so the icons and children are not composed
        // while collapsed.
        AnimatedVisibility(
            visible = selected,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
            ) {
                Divider(
                    color = AppTheme.getSemanticColor().divider,
                )
                ShareIconsRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    onEvent = onEvent
                )
                // A null children adds nothing below the icon row.
                children?.invoke()
            }
        }
    }
}

@Composable
internal fun ShareIconsRow(modifier: Modifier = Modifier, onEvent: (BannerViewModel.FilterItem) -> Unit) {
    // SpaceEvenly, combined with the fillMaxWidth the caller passes in, spreads the four items
    // over equal gaps across the card's width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShareItem(
            icon = painterResource(R.drawable.icon_share_link),
            modifier = Modifier
                .testTag("공유아이콘?type=LINK")
                .suspendClickable(false, remember(onEvent) { suspend { onEvent(BannerViewModel.FilterItem.LINK) } }),
            label = "링크 복사"
        )
        ShareItem(
            label = stringResource(R.string.share_kakao),
            icon = painterResource(R.drawable.icon_share_kakao),
            modifier = Modifier
                .testTag("공유아이콘?type=KAKAO")
                .suspendClickable(false, remember(onEvent) { suspend { onEvent(BannerViewModel.FilterItem.KAKAO) } })
        )
        ShareItem(
            icon = painterResource(R.drawable.icon_share_instagram),
            modifier = Modifier
                .testTag("공유아이콘?type=INSTAGRAM")
                .suspendClickable(false, remember(onEvent) { suspend { onEvent(BannerViewModel.FilterItem.INSTAGRAM) } }),
            label = "메시지"
        )
        ShareItem(
            label = stringResource(R.string.share_more),
            icon = painterResource(R.drawable.icon_share_more),
            modifier = Modifier
                .testTag("공유아이콘?type=MORE")
                .suspendClickable(false, remember(onEvent) { suspend { onEvent(BannerViewModel.FilterItem.MORE) } })
        )
    }
}

/**
 * Draws a 56 dp icon above its label with a 4 dp gap, both centered horizontally. The image has no
 * content description, so the label text is what accessibility services read.
 */
@Composable
internal fun ShareItem(
    label: String,
    icon: Painter,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(56.dp),
        )
        Text(
            text = label,
            style = AppTypography.caption,
            color = AppTheme.getSemanticColor().labelText
        )
    }
}
