package app.relatedevent

import app.coupon.state2.GridEventItem
import story.editor.StoryGoodsViewModel

/**
 * Callable bound to a receiver; [kind] selects which of the receiver's
 * functions is invoked.
 */
class ClickFunctionRef(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    /**
     * Kind 0 needs a GridEventItem receiver; any other kind needs a StoryGoodsViewModel. A
     * mismatched receiver throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as GridEventItem).onGridEventClick()
            else -> (receiver as StoryGoodsViewModel).searchGoods()
        }
    }
}
