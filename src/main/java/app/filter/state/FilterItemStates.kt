package app.filter.state

import app.filter.state2.ChipGroupState
import app.filter.state2.MultiCheckboxState
import app.filter.state2.OneCheckboxState
import app.filter.state2.RadioFilterState2
import app.filter.state2.ScreenItemState
import app.filter.state2.SingleGroupState
import com.meltatec.feature.ably.domain.dto.component.filter.FilterBody
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Groups the per-kind filter states for one filter item.
 */
class FilterItemStates @AssistedInject constructor(
    @Assisted val itemId: Long,
    @Assisted val item: FilterBody,
    @Assisted val logging: Logging?,
    radioFilterStateFactory: ScreenItemState.Factory,
    subRadioFilterStateFactory: RadioFilterState2.Factory,
    filterChipListStateFactory: ChipGroupState.Factory,
    componentFilterOneCheckboxStateFactory: OneCheckboxState.Factory,
    componentFilterMultiCheckboxStateFactory: MultiCheckboxState.Factory,
    val filterSearchChipStateFactory: SingleGroupState.Factory,
) {

    /**
     * Each state is built at most once, on first read, from the same item and itemId; kinds that
     * are never read are never created.
     */
    val subRadioFilterState by lazy {
        subRadioFilterStateFactory.create(item, itemId)
    }

    val radioFilterState by lazy {
        radioFilterStateFactory.create(item, itemId)
    }

    val filterChipListState by lazy {
        filterChipListStateFactory.create(item, itemId)
    }

    val oneCheckboxFilterState by lazy {
        componentFilterOneCheckboxStateFactory.create(item, itemId)
    }

    val multiCheckboxFilterState by lazy {
        componentFilterMultiCheckboxStateFactory.create(
            item,
            itemId
        )
    }

    /**
     * itemId, item and logging come from the caller; the state factories are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            itemId: Long,
            item: FilterBody,
            logging: Logging?,
        ): FilterItemStates
    }
}
