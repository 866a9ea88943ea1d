/*
 * Fixes onSelect's argument to one stored option, producing a no-argument callback that reports
 * it.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

private class OptionToggleAction(
    private val onSelect: (OptionComponent) -> Unit,
    private val option: OptionComponent,
) : () -> Unit {
    override fun invoke() = onSelect(option)
}
