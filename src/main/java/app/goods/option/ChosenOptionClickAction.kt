package app.goods.option

import f3.o_2
import app.purchase.option.ChosenOption
import kotlin.Unit

class ChosenOptionClickAction(
    private val onSelect: (ChosenOption) -> Unit,
    private val option: ChosenOption,
    private val state: o_2
) : () -> Unit {
    /**
     * onSelect runs with the captured option before state.t(false).
     */
    override fun invoke() {
        onSelect.invoke(option)
        state.t(false)
    }
}
