/*
 * Wraps onSelect with a bound option, so invoking this zero-argument function passes that option
 * to onSelect.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionSwapAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
