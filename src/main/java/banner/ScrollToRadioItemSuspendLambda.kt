/*
 * A suspend block that scrolls a lazy list to a radio item's position within the radio's
 * possibleItems. Its coroutine scope argument is not used.
 */
package banner

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

class ScrollToRadioItemSuspendLambda(
    val radio: FilterRadio,
    val item: RadioFilterItem,
    val listState: androidx.compose.foundation.lazy.LazyListState,
    val viewportWidth: Float
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val itemIndex = radio.possibleItems.indexOf(item)
        // An item missing from possibleItems gives -1, and then no scroll happens.
        if (itemIndex != -1) {
            // For example, a viewportWidth of 900 gives 300, passed as -300.
            val offset = (viewportWidth / 3).toInt()
            listState.scrollToItem(itemIndex, -offset)
        }
    }
}
