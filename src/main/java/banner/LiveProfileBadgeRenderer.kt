/*
 * Renders the badge at a given index as a profile icon with its image, name and status, sends
 * clicks to the item, and reports display through the shared tracker keyed by the item's key.
 */
package banner

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import app.iconlist.LiveProfileBadgeIcon
import app.liveprofile.LiveProfileBadgeItem
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

class LiveProfileBadgeRenderer(
    private val items: List<LiveProfileBadgeItem>,
    private val scope: DisplayTracker
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, i: Int) {
        // The index must lie within items, so the caller's item count has to come from this same
        // list.
        val item = items[i]
        LiveProfileBadgeIcon(
            profileImageUrl = item.badge.profileImageUrl,
            name = item.badge.name,
            status = item.profileStatus,
            onClickIcon = remember(item) {
                // Bound method references are remembered per item, so the icon keeps stable
                // callbacks until the item changes.
                item::onClick
            },
            modifier = Modifier.sentryTag("<anonymous>").then(
                Modifier
                    .size(72.dp)
                    .testTag(item.linkUrl)
                    .trackDisplayDefaults(item.key, scope, remember<suspend () -> Unit>(item) { item::onDisplay })
            )
        )
    }
}
