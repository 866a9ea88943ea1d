/*
 * Draws the action buttons for a scaffold's top row, reading the owner fragment's folder view
 * model and two state holders passed in at construction. The settings button depends on the view
 * model's web view id and signed-in flag. The notification and cart buttons depend only on the
 * notification-menu state. The two checks are independent, so none, one or both groups of buttons
 * can appear.
 */
package app.telnera

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.state.ContentBuilder
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.ui2.NavigationButtons
import app.ui2.PreviewCampaignListener
import app.ui2.settingsIcon
import app.navigation.NavigationRequest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Scaffold menu content.
 * Shows the settings button on "mypage" for signed-in users, and the notification
 * and cart buttons while the notification menu is visible.
 */
internal class MenuScaffoldContent(
    private val owner: ComposeContentFragment,
    private val notificationMenuVisible: State<Boolean>,
    private val notificationEnabled: State<Boolean>,
) {

    @Composable
    operator fun invoke(scaffoldScope: RowScope) {
        val viewModel = owner.folderViewModel
        // Collecting with lifecycle awareness makes this content recompose when the anonymous flag
        // changes, so the settings button appears or disappears as the sign-in state changes.
        val isNotAnonymous by viewModel.isNotAnonymous.collectAsStateWithLifecycle()

        if (viewModel.webviewId == "mypage" && isNotAnonymous) {
            ContentBuilder(
                "\uc124\uc815",
                {
                    // The click event is tracked first, then the settings screen is requested
                    // through its intent action string.
                    viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_SETTING)
                    viewModel.screenContext.navigate(NavigationRequest("com.meltatec.intent.action.SETTING"))
                },
                Modifier.testTag("setting").fillMaxSize(1.0f).padding(horizontal = Dp(8f)),
                settingsIcon,
            )
        }

        if (notificationMenuVisible.value) {
            // Reading the state here, outside the icon lambda, ties recomposition of this block to
            // its changes and hands the icon a plain Boolean.
            val isOn = notificationEnabled.value
            val onClickNotification: () -> Unit = { owner.showNotifications(false) }
            ContentBuilder(
                "\uc54c\ub9bc",
                onClickNotification,
                Modifier.testTag("\uc54c\ub9bc\ubc84\ud2bc").fillMaxSize(1.0f).padding(horizontal = Dp(8f)),
                { PreviewCampaignListener(isOn)() },
            )
            // These composition locals resolve to the nearest providers above this content, which
            // supply the cart count and the cart click handler.
            val cartCount = LocalCartCount.current
            val onCartClick = LocalOnCartClick.current
            // The cart button sits inside the same visibility check, so it shows and hides
            // together with the notification button.
            NavigationButtons.CartButton(cartCount, onCartClick, Modifier)
        }
    }
}
