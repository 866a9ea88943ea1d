/*
 * Draws a full-width filter option that is enabled when its queryValue matches the presenter's
 * selectedValue; throttled clicks call presenter.select with the item.
 */
package app.filter.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter
import app.filter.state.ThreeColFilterState
import app.ui.clickableThrottle

class ThreeColFilterItemContent(private val presenter: ThreeColFilterState) {
    @Composable operator fun invoke(index: Int, item: ThreeColFilter.Item) {
        // Because the match is on queryValue, several items sharing one value would all show as
        // enabled.
        FilterItem(
            modifier = Modifier.fillMaxWidth().clickableThrottle(true) { presenter.select(item) },
            label = item.text,
            enabled = item.queryValue == presenter.selectedValue
        )
    }
}
