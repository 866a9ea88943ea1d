/*
 * Same shape as the badge variant, except each MagazineList item is rendered with
 * ThumbnailItemContent. All items share the one DisplayTracker given at construction.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.compose.state.DisplayTracker
import app.coupon.state2.MagazineList
import kotlin.jvm.functions.Function1

class MagazineListRowContentAlt(
    val items: List<MagazineList.Item>,
    val stateHolder: DisplayTracker
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(items) { entry ->
            ThumbnailItemContent(entry, stateHolder)
        }
    }
}
