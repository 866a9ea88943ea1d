/*
 * Lazy-list content builder that adds one item per MagazineList item. Each one is rendered with
 * BadgeListItemContent, and all of them share the same DisplayTracker.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.compose.state.DisplayTracker
import app.coupon.state2.MagazineList
import kotlin.jvm.functions.Function1

class MagazineListRowContent(
    private val items: List<MagazineList.Item>,
    private val stateHolder: DisplayTracker
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(items) { entry ->
            BadgeListItemContent(entry, stateHolder)
        }
    }
}
