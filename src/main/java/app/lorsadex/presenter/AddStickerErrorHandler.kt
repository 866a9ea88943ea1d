/*
 * Handles a failed add by emitting an error dialog that carries the exception, then relaunching
 * loadPage for the same sno with a NoOpErrorHandler as its error handler.
 */
package app.lorsadex.presenter

import app.coroutine.launchWithHandler
import app.navigation.UiEvent

class AddStickerErrorHandler(private val controller: StickerManager, private val sno: Long) : (Throwable) -> Unit {

    override operator fun invoke(e: Throwable) {
        val pageState = controller.pageState
        pageState.screenContext.emit(UiEvent.ErrorDialogEvent(e, message = "상품을 추가하지 못했어요."))
        pageState.screenContext.launchWithHandler(block = { controller.loadPage(sno) }, onError = NoOpErrorHandler())
    }
}
