package app.goods.option

import f3.o_2
import g2.g2_2
import kotlin.Unit

class HideKeyboardAction(
    private val state: o_2
) : (g2_2) -> Unit {
    /**
     * scope is ignored, and every call passes false to state.t.
     */
    override fun invoke(scope: g2_2) {
        state.t(false)
    }
}
