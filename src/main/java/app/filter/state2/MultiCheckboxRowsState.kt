/*
 * Holds a multi-checkbox filter's rows and body and reads the values applied under a query name.
 */
package app.filter.state2

import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class MultiCheckboxRowsState(
    val id: Long,
    val body: MultiCheckboxFilterBody?,
    val rows: List<MultiCheckboxFilterRow>,
    val logging: Logging?,
    val screenContext: ScreenContext,
) {

    fun parseAppliedValues(queryName: String): Set<String> {
        // A null body, applied query or key yields an empty set.
        val raw = body?.appliedQuery?.get(queryName) ?: return emptySet()
        // A list gives each element's string; a string splits on commas dropping empty parts, so
        // "a,,b" gives {a, b}; other types give an empty set.
        return when (raw) {
            is List<*> -> raw.mapTo(mutableSetOf()) { it.toString() }
            is String -> raw.split(",").filterTo(mutableSetOf()) { it.isNotEmpty() }
            else -> emptySet()
        }
    }

    interface MultiCheckboxRowsStateFactory {

        fun create(
            id: Long,
            body: MultiCheckboxFilterBody?,
            rows: List<MultiCheckboxFilterRow>,
            logging: Logging?,
        ): MultiCheckboxRowsState
    }
}
