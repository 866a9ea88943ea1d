package app.delivery.ui3

import affiliate.viewmodel.FloatingUiHost
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.PromotionFloatingButton
import app.ui2.AppTheme
import app.ui2.FloatingButton
import app.ui2.scrollToBottomIcon
import app.ui2.scrollToTopIcon
import offerwall.keys.PromotionFloatingButtonItem

/**
 * The floating buttons at the end edge above the goods detail's bottom bar: the promotion's
 * floating button when [visible] gives one, then scroll-to-top ([onButtonClick]) and
 * scroll-to-bottom ([onClick]).
 */
@Composable
fun BottomFloatingButtonLayout(
    visible: () -> PromotionFloatingButtonItem?,
    onButtonClick: () -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        visible()?.let { PromotionFloatingButton(it) }
        FloatingButton(
            backgroundColor = AppTheme.semanticColor.bgPrimary,
            borderColor = AppTheme.semanticColor.borderSecondary,
            onClick = onButtonClick,
        ) { scrollToTopIcon() }
        FloatingButton(
            backgroundColor = AppTheme.semanticColor.bgPrimary,
            borderColor = AppTheme.semanticColor.borderSecondary,
            onClick = onClick,
        ) { scrollToBottomIcon() }
    }
}

/**
 * The affiliate floating button while [state] shows it: a tap puts it away ([onDismiss], which
 * logs the click) and opens the share sheet ([onOverlayClick]).
 */
@Composable
fun BottomOverlayContent(
    state: FloatingUiHost.AffiliateFloatingUi,
    onDismiss: () -> Unit,
    onOverlayClick: () -> Unit,
) {
    if (!state.show) return
    AffiliateFloating(
        text = state.text,
        onClick = {
            onDismiss()
            onOverlayClick()
        },
    )
}
