package app.today

import android.os.Bundle

/**
 * 프로모션 새로고침 요청을 상위 FragmentManager 에 결과로 전달하는 콜백.
 */
class PromotionRefreshCallback(private val fragment: TodayFragment) : () -> Unit {
    override fun invoke() {
        // The Bundle is empty, so the result key alone carries the request.
        fragment.parentFragmentManager.setFragmentResult("FRAGMENT_RESULT_REFRESH_PROMOTION", Bundle())
    }
}
