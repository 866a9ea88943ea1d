/*
 * Shows the option components as a lazy column with one row per component. Each row is delegated
 * to OptionComponentItemContent along with the delivery helpers, the restock subscription set and
 * the click callbacks.
 */
package app.goods.option

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import app.offer.tracking.OptionItem
import app.fastdelivery.FastDeliveryActions
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

@Composable
public fun OptionGroupList(
    optionGroup: List<OptionGroup>,
    option: Option?,
    group: OptionGroup?,
    headerState: OptionItem?,
    fastDeliveryActions: FastDeliveryActions?,
    syroLixViewModel: SyroLixViewModel?,
    syroLixActions: SyroLixActions?,
    optionComponentList: List<OptionComponent>,
    setOfOptionSnoSubscribedRestock: Set<Long>,
    expanded: Boolean,
    enabled: Boolean,
    multiSelect: Boolean,
    onClickOption: (OptionGroup) -> Unit,
    onClickOptionComponent: (OptionComponent) -> Unit,
    onClickRestockNotification: (OptionComponent) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    onSearch: ((String) -> Unit)? = null,
    visible: Boolean = true,
) {
    val hasImage =
        remember(optionComponentList) {
            optionComponentList.any { it.imageUrl != null }
        }
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
    ) {
        // Arguments are positional: optionComponentList fills both list parameters, expanded
        // becomes isAvailable and multiSelect becomes isTelneRa. groupIndex receives
        // optionGroup.size, so with two groups every row's tag uses group number 3.
        items(optionComponentList.size) { index ->
            OptionComponentItemContent(
                index,
                optionComponentList,
                setOfOptionSnoSubscribedRestock,
                optionGroup.size,
                expanded,
                fastDeliveryActions,
                optionComponentList,
                syroLixViewModel,
                enabled,
                onClickOptionComponent,
                onClickRestockNotification,
                syroLixActions,
                multiSelect,
            )
        }
    }
}
