/*
 * Holds a category's optional theme body, its shortcut items and its screen context, plus a UI
 * state flag for whether the category is expanded.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.body.CategoryTheme
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext
import uistate.StateFactory

data class ExpandableCategoryState(
    val body: LoggableItem<CategoryTheme>?,
    val itemList: List<LoggableItem<ShortCut>>,
    val screenContext: ScreenContext,
) {
    /**
     * Starts collapsed. As a property declared in the class body, it is left out of equals and
     * hashCode, and a copy starts collapsed again.
     */
    val expanded = StateFactory.createState(false)
}
