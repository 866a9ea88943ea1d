package app.ui.actions2

import app.headertoggle.HeaderToggleClickLambda
import app.headertoggle.TitleToggleHeader
import kotlinx.coroutines.launch

class BooleanSettingReference(val owner: TitleToggleHeader) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val self = owner
        val scope = self.screenContext
        // Hands the new checked state and this header's screen context to HeaderToggleClickLambda
        // in a coroutine of that context.
        val onToggle = HeaderToggleClickLambda(self, isChecked, scope)
        scope.launch { onToggle(this) }
    }
}
