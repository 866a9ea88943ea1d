/*
 * Wraps an option choice as a no-argument callback: invoking it hands the captured option to
 * onSelect, then clears focus without forcing it.
 */
package app.goods.option

import androidx.compose.ui.focus.FocusManager
import com.meltatec.feature.ably.domain.dto.ChosenOption
import kotlin.Unit

class ChosenOptionClickAction(
    private val onSelect: (ChosenOption) -> Unit,
    private val option: ChosenOption,
    private val state: FocusManager
) : () -> Unit {
    /**
     * onSelect runs with the captured option before state.clearFocus(false).
     */
    override fun invoke() {
        onSelect.invoke(option)
        state.clearFocus(false)
    }
}
