/*
 * Checked-state callback for a toggle header: it launches a coroutine in the header's screen
 * context, and that coroutine runs the header toggle click with the new state.
 */
package app.ui.actions2

import app.headertoggle.HeaderToggleClickLambda
import app.headertoggle.TitleToggleHeader
import kotlinx.coroutines.launch

class ToggleSettingReference(val owner: TitleToggleHeader) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val self = owner
        val scope = self.screenContext
        val onToggle = HeaderToggleClickLambda(self, isChecked, scope)
        scope.launch { onToggle(this) }
    }
}
