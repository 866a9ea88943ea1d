package goodsdetail.ui

import android.content.res.Resources
import android.graphics.Rect
import app.navigation.DialogEvent

class ReviewTabVisibilityCollector(
    private val binder: GoodsDetailTabsBinder,
) {
    /**
     * On the review tab with the pager on screen, an alert is shown instead of sharing; otherwise
     * the goods are shared.
     */
    suspend operator fun invoke(visible: Boolean) {
        // getOrNull gives null for a page index outside the tab list, which skips the review
        // check.
        val curTab = binder.tabState?.tabs?.getOrNull(binder.viewModel.pageCounter.value)
        if (curTab?.tabType == "REVIEW") {
            val pager = binder.binding.pager
            val rect = Rect()

            val globalVisible = pager.getGlobalVisibleRect(rect)
            // System display metrics give the full screen size used as the visible bounds.
            val height = Resources.getSystem().displayMetrics.heightPixels
            val width = Resources.getSystem().displayMetrics.widthPixels

            // While the review tab is on screen, warn about sharing reviews instead of sharing the goods.
            if (globalVisible && rect.intersect(0, 0, width, height)) {
                binder.viewModel.sendEvent(
                    DialogEvent.AlertDialogEvent(
                        title = "꼭 주의해주세요",
                        message = "작성자의 허락 없이 리뷰를 공유, 배포할 경우 저작권 침해에 따른 법적 조치가 부과될 수 있습니다.<br/><br/>샘플몰은 유저보호를 위해 악의적인 리뷰 사용시 이용제한 및 법적 조치 등으로 강력 대응할 예정입니다.",
                        positiveText = "확인",
                    )
                )
                // Return so no share starts while the review alert is shown.
                return
            }
        }
        val goodsShareState = binder.viewModel.goodsShareState
        val goodsBasic = binder.viewModel.goodsBasic.value
        val goodsDetail = binder.viewModel.goodsDetail.value
        // Sharing needs both basic and detail data; the share sheet is opened from the view
        // model's own scope, not as part of this call.
        if (goodsBasic != null && goodsDetail != null) {
            goodsShareState.sendShareEvent(isByScreenshot = visible)
        }
    }
}
