/*
 * Error callback that emits an error dialog, with a fixed message and the throwable, through the
 * owner's screen context; it leaves state unchanged.
 */
package app.lorsadex.presenter

import app.navigation.UiEvent

class RefreshErrorHandler(
    private val owner: StoryPresenter,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.screenState.screenContext.emit(
            UiEvent.ErrorDialogEvent(
                throwable = it,
                message = "스토리를 갱신하지 못했어요.",
            ),
        )
    }
}
