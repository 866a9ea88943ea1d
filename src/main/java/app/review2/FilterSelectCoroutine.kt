package app.review2

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import o2.n1_2
import ui.n0_2

suspend fun filterSelect(
    listState: n0_2,
    filterState: n1_2<FilterRadio>,
    queryValueState: n1_2<String?>,
) {
    // When no item matches the current queryValue, 0 is passed instead of -1.
    val alignIndex = filterState.value.possibleItems.indexOfFirst { it.queryValue == queryValueState.value }
        .coerceAtLeast(0)
    listState.f(alignIndex, 0)
}
