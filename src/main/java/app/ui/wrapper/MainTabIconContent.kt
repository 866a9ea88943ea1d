/*
 * Draws the icon for one tab. MainTabIconContent works out from the tab whether it is selected and
 * whether the badge shows. MainTabIcon then loads the matching icon image and, when asked, lays a
 * small round badge dot over it.
 */
package app.ui.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui2.AppTheme
import app.callbacks2.AsyncImage

class MainTabIconContent(
    private val tab: com.meltatec.feature.ably.domain.entity.config.MainTab,
    private val selectedId: String?,
    private val showMyPageBadge: Boolean,
) {
    @Composable
    operator fun invoke() {
        MainTabIcon(
            selected = tab.id == selectedId,
            selectedIcon = tab.render.selectedIcon,
            unselectedIcon = tab.render.unselectedIcon,
            showBadge = showMyPageBadge && tab.id == "mypage",
        )
    }
}

@Composable
fun MainTabIcon(
    selected: Boolean,
    selectedIcon: String?,
    unselectedIcon: String?,
    showBadge: Boolean,
) {
    // A null icon string is handed to AsyncImage unchanged.
    val iconUrl = if (selected) selectedIcon else unselectedIcon
    Box {
        // Padding comes before size, so the image is 24dp square with 1.5dp on each side; the Box
        // is 27dp wide by 24dp tall, and the dot sits in its top end corner.
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 1.5.dp).size(24.dp),
        )
        if (showBadge) {
            // Badge dot in the top end corner of the icon
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(4.dp)
                    .background(AppTheme.getSemanticColor().badge, CircleShape)
            )
        }
    }
}
