package app.main

import app.functions.firstValue
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import com.garlatec.android.R

/**
 * Shows the config message as an update prompt and opens the store only on confirmation.
 */
internal class UpdateCheckAction(
    private val owner: ConfigScreenModel
) {

    suspend operator fun invoke() {
        // No dialog is shown when the first value is null.
        val message = owner.configRepository.observeAll()
            .firstValue()
            ?: return
        val effect = DialogEvent.Alert(
            null,
            null,
            message,
            null,
            R.string.arch_update,
            R.string.arch_postpone,
            null,
            459
        )
        val clicked = owner.screenContext.runEffect(effect)
        // The store is opened only when runEffect reports true.
        if (clicked) {
            owner.emit(NavigationEvent.OpenStore())
        }
    }

}
