/*
 * Holds a radio filter's body, its selection keyed by query name and a settable radio item list.
 */
package app.filter.state2

import com.meltatec.feature.ably.domain.dto.component.filter.FilterBody
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import screen.ScreenContext

class RadioFilterState2(
    val id: Long,
    val filterBody: FilterBody,
    val screenContext: ScreenContext,
) {

    /**
     * Empty when the body has no radio; otherwise one entry, whose value may be null.
     */
    val radioValues: Map<String, String?> = filterBody.radio
        ?.let { mapOf(it.queryName to it.selectedValue) }
        .orEmpty()

    var radioItems: List<RadioFilterItem> = emptyList()

    interface RadioFilterStateFactory {
        fun create(id: Long, filterBody: FilterBody): RadioFilterState2
    }
}
