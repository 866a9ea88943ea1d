package app.home.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.window.Popup

import app.coupon.state2.CartTooltipItem

import app.duration.rememberCountdown
import app.ui.compose.TooltipPositionProvider
import app.ui2.CartButton

import io.sentry.compose.SentryModifier.sentryTag


/**
 * 장바구니 버튼을 툴팁 정보와 함께 표시하는 Composable입니다.
 *
 * @param cartCount 장바구니 아이템 개수
 * @param onClick 장바구니 아이템 클릭 시 동작
 * @param cartData 장바구니 아이템 정보
 * @param showTooltip 툴팁 표시 여부를 결정하는 함수
 * @param modifier UI 수정을 위한 modifier
 */
@Composable
fun CartMenuWithTooltip(
    cartCount: Int,
    onClick: () -> Unit,
    cartData: CartTooltipItem?,
    showTooltip: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .sentryTag("CartMenuWithTooltip")
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on both onClick and cartData, so the wrapper is rebuilt when either changes.
        // Otherwise it would keep deciding with an old cartData.
        val onCartClick = remember(onClick, cartData) { onClick.dismissCallback(cartData) }
        CartButton(
            count = cartCount,
            modifier = Modifier
                .sentryTag("CartMenuWithTooltip")
                .then(
                    Modifier.composed {
                        // With cartData, the tooltip shows at the button while showTooltip returns
                        // true.
                        ComposedClickModifier(cartData, showTooltip).applyTo(this)
                    }
                ),
            onClick = onCartClick
        )
    }
}

/**
 * 마감 시각이 있으면 카운트다운 텍스트를, 없으면 아이템 텍스트를 팝업으로 표시합니다.
 */
@Composable
fun CartItemTooltip(
    item: CartTooltipItem,
    positionProvider: TooltipPositionProvider,
) {
    val textState = rememberCartTooltipText(item)

    Popup(popupPositionProvider = positionProvider) {
        CartTooltipContent(item, textState)()
    }
}

/**
 * The cart tooltip balloon in place (no popup); [onClosed] runs after the item's own onClose.
 */
@Composable
fun CartPreview(
    item: CartTooltipItem,
    onClosed: () -> Unit,
) {
    val textState = rememberCartTooltipText(item)
    CartTooltipContent(item, textState, onClosed)()
}

/** 마감 시각이 있으면 카운트다운 텍스트, 없으면 아이템 텍스트. */
@Composable
private fun rememberCartTooltipText(item: CartTooltipItem): State<String> {
    val finishedAt = item.item.finishedAt
    // Without a finish time the text is fixed, so a plain state is remembered per item.
    return if (finishedAt == null) {
        remember(item) { mutableStateOf(item.item.text) }
    } else {
        val timer = rememberCountdown(finishedAt.time)
        // Rebuilt only when item or the timer changes; derivedStateOf re-reads the timer's time
        // whenever it ticks.
        remember(item, timer) { derivedStateOf { CountdownTextSupplier(timer, item)() } }
    }
}

// 툴팁이 있으면 닫고, 장바구니 클릭을 항상 전달합니다.
private fun (() -> Unit).dismissCallback(
    cartData: CartTooltipItem?,
): () -> Unit =
    { cartData?.onClose(); invoke() }
