/*
 * Builds the content shown inside the cart tooltip balloon. CartTooltipContent returns a
 * composable lambda that reads textState each time it composes and routes taps to the
 * CartTooltipItem. TooltipContent draws the balloon in translucent black, with its arrow near the
 * end edge, the text and a delete icon. Tapping the text calls onClick, while the row's own
 * handler closes the tooltip.
 */
package app.home.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import balloon.BalloonArrow
import app.shape.BalloonPopupFactory
import app.coupon.state2.CartTooltipItem
import com.garlatec.android.R
import app.ui.suspendClickable
import app.text.toAnnotatedString
import app.ui2.AppTheme

/**
 * 장바구니 툴팁 말풍선에 들어가는 콘텐츠 람다. [onClosed] runs after the item's own onClose.
 */
fun CartTooltipContent(
    tooltipPresenter: CartTooltipItem,
    textState: State<String>,
    onClosed: () -> Unit = {},
): @Composable () -> Unit = {
    TooltipContent(
        text = textState.value,
        onClick = tooltipPresenter::onClick,
        onClose = {
            tooltipPresenter.onClose()
            onClosed()
        },
        modifier = Modifier.padding(horizontal = 8.dp),
    )
}

@Composable
private fun TooltipContent(
    text: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // One shape feeds both background and clip, so the fill and the clipped area follow the same
    // balloon outline, arrow included.
    val shape = BalloonPopupFactory.create(
        4.dp,
        10.dp,
        8.dp,
        BalloonArrow.BalloonPopupOffset(Alignment.End, (-9).dp),
    )
    // The click handler comes before the top padding, so the 8dp band above the text is still part
    // of the closing tap area.
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.8f), shape)
            .clip(shape)
            .suspendClickable(false) { onClose() }
            .padding(top = 8.dp),
    ) {
        // The text has its own handler, which calls the item's onClick; its padding comes after
        // that handler, so the padded area also counts as the text's tap area.
        Text(
            text = text.toAnnotatedString(),
            modifier = Modifier
                .suspendClickable(false) { onClick() }
                .padding(start = 8.dp, top = 6.dp, bottom = 6.dp),
            color = AppTheme.semanticColor.tooltipContent,
            style = AppTheme.typography.tooltipText,
        )
        // The icon has no handler of its own, so taps on it fall through to the row, which calls
        // onClose.
        Icon(
            painter = painterResource(R.drawable.icon_delete),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp, top = 6.dp, end = 6.dp)
                .size(16.dp),
            tint = AppTheme.semanticColor.tooltipContent,
        )
    }
}
