/*
 * A single function object does two different jobs, chosen by mode. Mode 0 treats owner as a
 * MultiCheckboxState and scope as a LazyListScope, then adds one lazy item per checkbox item. Any
 * other mode treats owner as a FlipDescriptionRotator and scope as a Lifecycle.State. Both casts
 * are unchecked, so an owner or scope that does not match the mode throws ClassCastException.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.Lifecycle
import app.filter.state2.MultiCheckboxState
import app.coupon.state2.FlipDescriptionRotator

class FilterLazyRowOrLifecycleHandler(
    private val owner: Any,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(scope: Any) {
        when (mode) {
            0 -> { // LazyRow 콘텐츠 안에 배치되는 content 블록
                val multiCheckboxState = owner as MultiCheckboxState
                val listScope = scope as LazyListScope

                // The item list is read once, so the count, keys, content types and renderer all
                // index the same list.
                val items = multiCheckboxState.multiCheckbox.itemList

                listScope.items(
                    count = items.size,
                    key = IndexedListMapper(
                        mapper = QueryParamFormatter(),
                        items = items
                    ),
                    contentType = ListIndexMapper(
                        items = items,
                        transform = NullResultLambda2
                    ),
                    itemContent = FilterItemRenderer(items, multiCheckboxState)
                )
            }
            else -> {
                val enabledFlag = owner as FlipDescriptionRotator
                val lifecycleState = scope as Lifecycle.State

                // Only RESUMED clears the flag; every other lifecycle state leaves it as it is.
                if (lifecycleState == Lifecycle.State.RESUMED) {
                    enabledFlag.enabledFlag.value = false
                }
            }
        }
    }
}
