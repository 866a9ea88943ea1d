package app.ui.actions2

import app.coroutines.context.CoroutineLauncher
import app.headertoggle.HeaderToggleClickLambda
import app.headertoggle.TitleToggleHeader

class BooleanSettingReference(val owner: TitleToggleHeader) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val self = owner
        val scope = self.screenContext
        // Hands the new checked state and this header's screen context to HeaderToggleClickLambda
        // through CoroutineLauncher.
        CoroutineLauncher.launch(scope, null, null, HeaderToggleClickLambda(self, isChecked, scope, null), 3)
    }
}
