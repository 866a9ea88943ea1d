package app.coupon.state2

import app.navigation.DialogRoute
import com.garlatec.android.util.exception.ResponseException
import com.garlatec.android.R
import kotlinx.coroutines.flow.update

/**
 * 상품 알림 요청을 보내고, 성공하면 mode 에 따라 해당 Set Flow 에 상품 id 를 추가한다.
 * mode 1 이면 토스트를 함께 띄우고, 요청이 실패하면 오류 토스트를 띄운다.
 */
internal class RestockNotifyAction(
  private val viewModel: CouponViewModel,
  private val itemId: Long,
  private val mode: Int,
) {

  suspend operator fun invoke() {
    try {
      // The id is added only after requestPage returns. A ResponseException skips both set updates
      // and shows the error toast instead. Modes other than 1 and 2 change nothing.
      val response = viewModel.fenbeRiaApi.requestPage(itemId, mode)
      when (mode) {
        1 -> {
          viewModel.notificationIds.update { it + itemId }
          viewModel.screenContext.navigate(
            DialogRoute.ToastEvent(
              message = "알림톡으로 오픈 소식을 보내드려요",
              actionRes = R.string.cancel,
              onAction = LaunchCouponSync(viewModel, response, itemId),
            ),
          )
        }

        2 -> viewModel.encoreIds.update { it + itemId }
      }
    } catch (e: ResponseException) {
      viewModel.screenContext.navigate(DialogRoute.ToastEvent(messageRes = R.string.error_title))
    }
  }
}
