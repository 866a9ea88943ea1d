/*
 * Holds one checkbox filter item together with its position and the screen context; a Dagger
 * assisted factory supplies the item and index, and the context is injected.
 */
package app.filter.state

import com.meltatec.feature.ably.domain.dto.component.item.OneCheckbox
import com.meltatec.util.entity.logging.LoggableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class CheckboxItemState @AssistedInject constructor(
    @Assisted val loggableItem: LoggableItem<OneCheckbox>,
    @Assisted val index: Long,
    val screenContext: ScreenContext,
) {
    /**
     * Read once from the logging wrapper at construction; the wrapper stays reachable for its
     * logging data.
     */
    val item = loggableItem.item

    @AssistedFactory
    interface Factory {
        fun create(
            loggableItem: LoggableItem<OneCheckbox>,
            index: Long,
        ): CheckboxItemState
    }
}
