/*
 * Pairs a fixed option with onSelect, turning the callback into a no-argument action for that
 * option.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionPickAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
