package goodsdetail.ui

import affiliate.viewmodel.GoodsShareViewModel

fun GoodsShareViewModel.showSheet() {
    // Shows the share sheet; unlike the click action, sends no floating-button event.
    sendShareEvent(isByScreenshot = false)
}
