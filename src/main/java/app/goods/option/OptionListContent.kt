/*
 * Fills a lazy list with three sections in order: a header row wired to onClose, one row per entry
 * of items, and a footer row driven by footerState. Each entry row hands the whole list, its index
 * and the shared states and callbacks to ListItemContentLambda.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyListScope
import app.activityresult.ReportButton
import app.fastdelivery.FastDeliveryActions
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import resources.ResourceProvider
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

class OptionListContent(
    private val items: List<*>,
    private val onClose: () -> Unit,
    private val headerState: FastDeliveryActions,
    private val deliveryInfoState: SyroLixViewModel,
    private val optionState: SyroLixActions,
    private val isExpanded: Boolean,
    private val onItemClick: (OptionComponent) -> Unit,
    private val resources: ResourceProvider,
    private val onOptionSelected: (OptionGroup, OptionComponent) -> Unit,
    private val footerState: ReportButton
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            ItemActionContent(onClose)
        }

        // Indexes here are 0-based within items. With 3 entries the list has 5 slots, and entry 0
        // sits at slot 1 after the header.
        p1.items(
            count = items.size,
            contentType = ListItemMapper(items, NullLambda.instance)
        ) { index ->
            ListItemContentLambda(
                items = items,
                index = index,
                headerState = headerState,
                deliveryInfoState = deliveryInfoState,
                optionState = optionState,
                isExpanded = isExpanded,
                onItemClick = onItemClick,
                resources = resources,
                onOptionSelected = onOptionSelected
            )
        }

        p1.item {
            LazyItemContent(footerState)
        }
    }
}
