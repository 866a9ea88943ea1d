/*
 * Renders one lazy-list cell as a vertical stack of small badge icons. The list passes in a cell
 * index, which picks one group of badge links. Each link in that group becomes an icon, spaced 8dp
 * apart inside a 140dp-wide column. Each icon is tagged with its link url and passed to the shared
 * renderer's display tracking, whose onDisplayed callback calls the link's onDisplay, while a
 * click goes to onClickIcon.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import app.iconlist.MarketSmallBadgeShortIcon
import app.counter.MarketSmallBadgeLink
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults

class BadgeListItemContent(
    private val groups: List<List<MarketSmallBadgeLink>>,
    private val renderer: DisplayTracker
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list's item count must match groups.size, because an index past the end throws.
        val group = groups[index]

        Column(
            modifier = Modifier.sentryTag("<anonymous>").then(Modifier.width(140.dp)),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            group.forEach { item ->
                MarketSmallBadgeShortIcon(
                    modifier = Modifier.testTag(item.url).trackDisplayDefaults(
                            renderer = renderer,
                            item = item,
                            onDisplayed = { item.onDisplay() }
                        ),
                    badge = item.item.badge,
                    name = item.item.name,
                    onClick = { item.onClickIcon() }
                )
            }
        }
    }
}
