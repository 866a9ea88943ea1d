package banner

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.state.DisplayTracker
import app.liveprofile.LiveProfileBadgeList

/**
 * The live badge row's content: one [LiveProfileBadgeRenderer] slot per badge, keyed by the badge's key.
 */
class LiveProfileBadgeListContent(
    private val list: LiveProfileBadgeList,
    private val tracker: DisplayTracker,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = list.items
        val renderer = LiveProfileBadgeRenderer(items, tracker)
        scope.items(items.size, key = { items[it].key }) { renderer(this, it) }
    }
}
