/*
 * Two callbacks. One turns a verification error into a failure toast with a retry action bound to
 * the same presenter. The other writes the pager's position as a 1-based count into the page
 * label, and does nothing while the host has no content.
 */
package app.signup2

import com.garlatec.android.R
import navigation.ToastAction
import pager.PagerController

class VerificationResultHandler(
    private val viewModel: VerificationPresenter
): Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.sendAction(
            ToastAction.Failure(
                error,
                R.string.fail_to_varify,
                actionOrNull = ErrorRetryAction(viewModel)
            )
        )
    }
}

class PageIndicatorUpdater(
    private val controller: PagerController
): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val content = controller.host.content
        if (content != null) {
            val binding = content.binding
            // Example: position 0 with 5 items shows "1 / 5".
            val items = content.items
            // 페이지 번호는 1부터 표시
            binding.pageText.text = "${position + 1} / ${items.size}"
        }
    }
}
