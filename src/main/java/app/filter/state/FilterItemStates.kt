/*
 * Groups the state objects for one filter body, each built by an injected factory the first time
 * its lazy value is read. Callers supply the item id, body and optional logging through the
 * assisted factory, and the other factories come from injection. The radio states take only the
 * id, or the id and body, while the chip and checkbox states also receive the logging.
 */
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

class FilterItemStates @AssistedInject constructor(
    @Assisted val itemId: Long,
    @Assisted val item: FilterBody,
    @Assisted val logging: Logging?,
    radioFilterStateFactory: ScreenItemState.ScreenItemStateFactory,
    subRadioFilterStateFactory: RadioFilterState2.RadioFilterStateFactory,
    filterChipListStateFactory: ChipGroupState.ChipGroupStateFactory,
    componentFilterOneCheckboxStateFactory: OneCheckboxState.OneCheckboxStateFactory,
    componentFilterMultiCheckboxStateFactory: MultiCheckboxState.MultiCheckboxStateFactory,
    val filterSearchChipStateFactory: SingleGroupState.SingleGroupStateFactory,
) {

    /**
     * Each property is a Lazy, so callers read .value, and the state is built at most once per
     * instance.
     */
    val subRadioFilterState = lazy {
        subRadioFilterStateFactory.create(itemId, item)
    }

    val radioFilterState = lazy {
        radioFilterStateFactory.create(itemId)
    }

    // The chip and checkbox states exist only when the item carries that kind of filter.
    val filterChipListState = lazy {
        // A null value means the body has no chip part; logging may itself be null and is handed
        // to the factory as it is.
        item.chip?.let { filterChipListStateFactory.create(itemId, it, logging) }
    }

    val oneCheckboxFilterState = lazy {
        item.oneCheckbox?.let { componentFilterOneCheckboxStateFactory.create(itemId, it, logging) }
    }

    val multiCheckboxFilterState = lazy {
        item.multiCheckbox?.let {
            componentFilterMultiCheckboxStateFactory.create(
                itemId,
                it,
                logging
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            itemId: Long,
            item: FilterBody,
            logging: Logging?,
        ): FilterItemStates
    }
}
