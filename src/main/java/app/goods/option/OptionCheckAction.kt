/*
 * Captures an option and a selection callback, and invoking it passes that same option to the
 * callback.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionCheckAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
