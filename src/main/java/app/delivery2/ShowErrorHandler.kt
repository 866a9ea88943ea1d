/*
 * Reports a cover screen failure by sending one batch that first closes any loading dialog and
 * then shows an error dialog with the throwable.
 */
package app.delivery2

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import com.garlatec.android.R

class ShowErrorHandler(
    private val viewModel: FolderCoverViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.screenContext.sendEffect(
            EffectBatch(
                DialogEffect.DismissAction(),
                UiEvent.ErrorDialogEvent(throwable = e, titleRes = R.string.error_title)
            )
        )
    }
}
