package app.ui.actions2

import app.coroutines.context.CoroutineLauncher
import app.headertoggle.HeaderToggleClickLambda
import app.headertoggle.TitleToggleHeader

class ToggleSettingReference(val owner: TitleToggleHeader) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val self = owner
        val scope = self.screenContext
        // Same as BooleanSettingReference: the checked state and screen context go to
        // HeaderToggleClickLambda.
        CoroutineLauncher.launch(scope, null, null, HeaderToggleClickLambda(self, isChecked, scope, null), 3)
    }
}
