/*
 * Holds a multi-checkbox filter with its logging and screen context, which
 * MultiCheckboxReceiveHandler uses for tracking; the factory's create takes everything but the
 * screen context.
 */
package app.filter.state2

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class MultiCheckboxState(
    val id: Long,
    val multiCheckbox: FilterMultiCheckbox,
    val logging: Logging?,
    val screenContext: ScreenContext,
) {

    interface MultiCheckboxStateFactory {

        fun create(
            id: Long,
            multiCheckbox: FilterMultiCheckbox,
            logging: Logging?,
        ): MultiCheckboxState
    }
}
