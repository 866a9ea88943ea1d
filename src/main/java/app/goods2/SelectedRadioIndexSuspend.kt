package app.goods2

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import ui.n0_2

internal class SelectedRadioIndexSuspend(
    private val owner: n0_2,
    private val radio: FilterRadio
) {
    suspend operator fun invoke() {
        val index = radio.possibleItems.indexOfFirst { it.queryValue == radio.selectedValue }
        // indexOfFirst gives -1 when nothing matches, so that falls back to 0.
        owner.k(index.coerceAtLeast(0), 0)
    }
}
