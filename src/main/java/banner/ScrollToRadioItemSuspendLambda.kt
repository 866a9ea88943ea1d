package banner

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

class ScrollToRadioItemSuspendLambda(
    val radio: FilterRadio,
    val item: RadioFilterItem,
    val listState: y1.n0_2,
    val viewportWidth: Float
) : suspend (sb0.m0_2) -> Unit {
    override suspend operator fun invoke(scope: sb0.m0_2) {
        // indexOf compares with equals and returns -1 when the item is not in possibleItems. In
        // that case nothing is passed on.
        val itemIndex = radio.possibleItems.indexOf(item)
        if (itemIndex != -1) {
            // toInt truncates, so a viewportWidth of 1000 gives 333, which is passed as -333.
            val offset = (viewportWidth / 3).toInt()
            listState.k(itemIndex, -offset)
        }
    }
}
