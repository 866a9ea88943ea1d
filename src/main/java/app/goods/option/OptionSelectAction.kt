/*
 * Holds one option and calls onSelect with it each time this no-argument action runs.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionSelectAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
