/*
 * Passes the screen's title, text color, navigation availability and expanded flag into a
 * TabSection, calling each provider once per composition.
 */
package app.component.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tab.TabSection
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo

/**
 * Builds the app bar content for the Component screen.
 */
@Composable
fun ComponentScreenAppBarContent(
    titleProvider: () -> String,
    colorState: State<Color>,
    navigationListProvider: () -> List<NavigationInfo>,
    isEnabledProvider: () -> Boolean,
    onBackClick: () -> Unit,
) {
    // The color supplier is remembered per colorState, so recompositions reuse one instance;
    // navigatorList only reports whether any navigation entry exists, and the back callback is
    // wired to onClickExpand.
    TabSection(
        title = titleProvider(),
        getTextColor = remember(colorState) { ColorStateSupplier(colorState) },
        navigatorList = { navigationListProvider().isNotEmpty() },
        isExpand = isEnabledProvider(),
        onClickExpand = onBackClick,
        modifier = Modifier,
    )
}
