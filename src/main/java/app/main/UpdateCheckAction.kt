/*
 * Offers an update dialog when the settings repository's first emitted value is a message. If the
 * user accepts, it opens the store.
 */
package app.main

import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import com.garlatec.android.R
import kotlinx.coroutines.flow.first

internal class UpdateCheckAction(
    private val owner: ConfigScreenModel
) {

    suspend operator fun invoke() {
        // first() waits for only one emission. A null value ends the action without showing a
        // dialog.
        val message = owner.configRepository.observeAll()
            .first()
            ?: return
        val effect = DialogEvent.DialogParams(
            message = message,
            positiveTextRes = R.string.arch_update,
            negativeTextRes = R.string.arch_postpone,
        )
        val clicked = owner.screenContext.runEffect(effect)
        // Choosing postpone yields false, so nothing more happens.
        if (clicked) {
            owner.emit(NavigationEvent.OpenStore())
        }
    }

}
