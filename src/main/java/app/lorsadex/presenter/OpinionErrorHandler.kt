/*
 * Error handler that ignores the throwable and emits a fixed toast on the page's screen context.
 */
package app.lorsadex.presenter

import app.navigation.DialogRoute

class OpinionErrorHandler(private val controller: StickerManager) : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        controller.pageState.screenContext.emit(DialogRoute.ToastEvent("의견을 접수하지 못했어요. 잠시 후 다시 시도해주세요."))
    }
}
