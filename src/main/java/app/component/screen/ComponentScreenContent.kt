/*
 * Lays out the Component screen's app bar as a transparent AppBar. AppBarGradientDrawer paints its
 * background from topColorState. ComponentScreenContent's top bar is ComponentScreenAppBarContent,
 * tinted by bottomColorState. The actions slot shows a menu only when appBarContent is non-null,
 * and the remaining providers and callbacks pass through unchanged.
 */
package app.component.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import app.ui.menu.MenuItemsProvider
import app.ui2.AppBar
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo

/**
 * Builds the app bar of the Component screen over its gradient background.
 */
@Composable
fun ComponentScreenContent(
    modifier: Modifier,
    topColorState: State<Color>,
    titleProvider: () -> String,
    bottomColorState: State<Color>,
    navigationListProvider: () -> List<NavigationInfo>,
    isEnabledProvider: () -> Boolean,
    onBackClick: () -> Unit,
    appBarContent: MenuItemsProvider?,
) {
    // The drawing modifier sits before the status-bar padding, so the gradient and the color fill
    // also cover the status-bar area; the transparent container keeps them visible.
    AppBar(
        modifier = modifier
            .drawWithContent(remember(topColorState) { AppBarGradientDrawer(topColorState) })
            .windowInsetsPadding(WindowInsets.statusBars),
        containerColor = Color.Transparent,
        topBar = {
            ComponentScreenAppBarContent(
                titleProvider = titleProvider,
                colorState = bottomColorState,
                navigationListProvider = navigationListProvider,
                isEnabledProvider = isEnabledProvider,
                onBackClick = onBackClick,
            )
        },
        navigationIcon = {},
        actions = { AppBarActionsSlot(appBarContent) },
    )
}
