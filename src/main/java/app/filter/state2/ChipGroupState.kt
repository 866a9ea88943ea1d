/*
 * Holds one chip group's filter data, its logging and the screen context; the factory's create
 * takes every field except the screen context.
 */
package app.filter.state2

import com.meltatec.feature.ably.domain.dto.component.filter.FilterChipGroup
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class ChipGroupState(
    val id: Long,
    val filterChipGroup: FilterChipGroup,
    val logging: Logging?,
    val screenContext: ScreenContext,
) {

    interface ChipGroupStateFactory {

        fun create(
            id: Long,
            filterChipGroup: FilterChipGroup,
            logging: Logging?,
        ): ChipGroupState
    }
}
