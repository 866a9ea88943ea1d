/*
 * Holds the selected filter styles in a mutable state flow that starts as an empty list, and
 * exposes a read-only view of it for observers.
 */
package app.filter3

import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StyleFilterState {
    val style = emptyList<FilterStyle>()

    private val _stylesState = MutableStateFlow(emptyList<FilterStyle>())
    val stylesState = MutableStateFlow(style)
    val stylesStateFlow = stylesState.asStateFlow()
}
