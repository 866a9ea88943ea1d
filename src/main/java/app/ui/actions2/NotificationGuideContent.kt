package app.ui.actions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coupon.state2.NotificationGuideItem
import app.insets.parseColor
import app.notification.guide.ActionTypeCallback
import app.notification.guide.KeyCallback
import app.notification.guide.NotificationGuideItem
import app.ui.clickableThrottle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The NotificationGuide renderer: the guide's row while its key isn't deleted (the item's lazyGuide), on the
 * guide's background colour. A tap runs the guide's action type (NotificationGuideTypeHandler); the delete mark
 * at the start of a deletable guide deletes its key for good (the item's repository), which hides the row.
 */
internal val NotificationGuideContent: @Composable (NotificationGuideItem) -> Unit = { item ->
    val guide = item.notificationGuide
    @Suppress("UNCHECKED_CAST")
    val shown by (item.lazyGuide.value as StateFlow<Boolean>).collectAsState()
    if (shown) {
        val onAction = remember(item) { ActionTypeCallback(NotificationGuideTypeHandler(item), guide) }
        val onDelete = remember(item) {
            KeyCallback({ key -> item.screenContext.launch { item.notificationGuideRepository.refreshToken(key) } }, guide)
        }
        Box(
            Modifier
                .fillMaxWidth()
                .background(guide.contents.backgroundColor?.parseColor() ?: Color.Transparent)
        ) {
            NotificationGuideItem(guide, Modifier.fillMaxWidth().clickableThrottle(onClick = onAction))
            if (guide.deletable) {
                // Over the row's delete icon (its first 8 + 12 dp, 12 + 6 dp from the top).
                Box(Modifier.align(Alignment.TopStart).size(28.dp, 40.dp).clickableThrottle(onClick = onDelete))
            }
        }
    }
}
