/*
 * Binds one option to the select callback, giving a no-argument handler that reports that option.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class IsMarketEnabledAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
