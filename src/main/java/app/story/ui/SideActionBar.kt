/*
 * Draws a right-aligned vertical column of labelled circular buttons. Text input is always shown,
 * and the prompt sticker, goods tag and volume buttons each appear according to their own show
 * flag. Visibility and the enabled state are separate inputs, so a button can be present but
 * dimmed and inert. Every button is a SideActionItem that only forwards clicks to the caller's
 * callbacks, and the volume button switches its label and icon on isMuted.
 */
package app.story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui.clickableThrottle
import com.garlatec.android.R

/**
 * SideActionBar의 개별 버튼 (라벨 + 원형 아이콘)
 *
 * 비활성 상태에서는 반투명으로 표시되고 클릭해도 아무 동작을 하지 않는다.
 */
@Composable
private fun SideActionItem(
    label: String,
    iconRes: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconSize: Dp = 24.dp,
) {
    // When disabled, an empty lambda replaces onClick. The row still receives clicks through
    // clickableThrottle, but nothing happens, and the row is drawn at alpha 0.3.
    val clickAction: () -> Unit = if (enabled) onClick else ({})
    Row(
        modifier =
            Modifier
                .alpha(if (enabled) 1f else 0.3f)
                .clickableThrottle(false) { clickAction() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shadow takes pixel values, so the dp offset and blur are converted here. For example, at
        // density 2.0 the offset becomes (0, 2px) and the blur becomes 8px.
        val density = LocalDensity.current
        val shadow =
            Shadow(
                color = Color.Black.copy(alpha = 0.6f),
                offset = Offset(0f, with(density) { 1.dp.toPx() }),
                blurRadius = with(density) { 4.dp.toPx() },
            )
        Text(
            text = label,
            color = AppTheme.colors.textInverse,
            style = AppTheme.typography.caption.copy(shadow = shadow),
        )
        // The circle is always 40dp. The default 24dp icon leaves a margin inside it, while the
        // volume button's 40dp icon fills it.
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon reuses the label as its content description, so it is announced with the
            // same text that is shown beside it.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(iconSize),
                tint = AppTheme.colors.textInverse,
            )
        }
    }
}

/**
 * SideActionBar 컴포넌트
 *
 * 구성 요소:
 * - 텍스트 입력 (항상 표시)
 * - 무물 스티커 / 상품 태그 / 볼륨 (각 플래그에 따라 표시)
 */
@Composable
fun SideActionBar(
    onClickTextInput: () -> Unit,
    onClickPromptSticker: () -> Unit,
    onClickGoodsTag: () -> Unit,
    promptStickerEnabled: Boolean,
    goodsTagEnabled: Boolean,
    modifier: Modifier = Modifier,
    showPromptSticker: Boolean,
    showGoodsTag: Boolean,
    showVolume: Boolean,
    isMuted: Boolean,
    onClickVolume: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        SideActionItem(
            label = "텍스트 입력",
            iconRes = R.drawable.icon_story_text,
            onClick = onClickTextInput,
        )
        // showPromptSticker decides whether the button exists at all, and promptStickerEnabled
        // only decides whether it is dimmed and inert.
        if (showPromptSticker) {
            SideActionItem(
                label = "무물 스티커",
                iconRes = R.drawable.icon_story_ralnenia,
                onClick = onClickPromptSticker,
                enabled = promptStickerEnabled,
            )
        }
        // The same split applies here: showGoodsTag controls presence and goodsTagEnabled controls
        // whether clicks do anything.
        if (showGoodsTag) {
            SideActionItem(
                label = "상품 태그",
                iconRes = R.drawable.icon_story_goods,
                onClick = onClickGoodsTag,
                enabled = goodsTagEnabled,
            )
        }
        // No enabled argument is passed, so the volume button is always clickable whenever it is
        // shown.
        if (showVolume) {
            // 음소거 상태면 켜기 버튼, 아니면 끄기 버튼
            SideActionItem(
                label = if (isMuted) "볼륨 켜기" else "볼륨 끄기",
                iconRes = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_up,
                onClick = onClickVolume,
                iconSize = 40.dp,
            )
        }
    }
}
