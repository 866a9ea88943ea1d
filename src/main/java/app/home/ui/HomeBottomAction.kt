package app.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.PromotionFloatingButton
import app.home.overlay.CartPreview
import app.main.HomeViewModel
import com.meltatec.feature.ably.ui.widget.appbar.ScrollDirectionAwareAppBarBehavior

/**
 * The home tab's floating area above the pager's bottom: the cart preview (the cart tooltip, while
 * the view model shows one) and the promotion floating button, which shows only while the app bar
 * behaviour reports scrolling up. Closing the preview calls [onCartPreviewClosedListener].
 */
@Composable
fun HomeBottomAction(
    homeViewModel: HomeViewModel,
    getAppBarBehavior: () -> ScrollDirectionAwareAppBarBehavior,
    onCartPreviewClosedListener: () -> Unit,
) {
    val cartTooltip by homeViewModel.showCartTooltip.collectAsStateWithLifecycle()
    val floatingButton by homeViewModel.floatingButtonState.collectAsStateWithLifecycle()
    val scrollingUp by getAppBarBehavior().scrollingUpState

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        cartTooltip?.let { item ->
            CartPreview(item, onClosed = onCartPreviewClosedListener)
        }
        floatingButton?.let { button ->
            AnimatedVisibility(visible = scrollingUp, enter = fadeIn(), exit = fadeOut()) {
                PromotionFloatingButton(button)
            }
        }
    }
}
