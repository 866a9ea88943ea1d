/*
 * Holds a single-checkbox filter and its screen context, merging the passed logging with the
 * checkbox's own logging.
 */
package app.filter.state2

import com.meltatec.feature.ably.domain.dto.component.filter.FilterOneCheckbox
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class OneCheckboxState(
    val id: Long,
    val oneCheckbox: FilterOneCheckbox,
    logging: Logging?,
    val screenContext: ScreenContext,
) {

    /**
     * A null logging argument still yields a Logging with null fields before the checkbox's
     * logging is added.
     */
    val logging: Logging = Logging(logging?.analytics, logging?.ablyOnlyLog).plus(oneCheckbox.logging)

    interface OneCheckboxStateFactory {

        fun create(
            id: Long,
            oneCheckbox: FilterOneCheckbox,
            logging: Logging?,
        ): OneCheckboxState
    }
}
