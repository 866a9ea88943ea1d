package app.injection

import androidx.activity.OnBackPressedCallback

/**
 * 뒤로가기 시 [BaseActivity.trackBackButtonClick]을 호출한 뒤,
 * 콜백을 잠시 꺼서 기본 뒤로가기 처리를 실행하고 다시 켠다.
 */
internal class BackPressedCallback(private val host: BaseActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        host.trackBackButtonClick()
        // Disabled first so the dispatcher skips this callback instead of recursing; re-enabled
        // afterwards.
        callback.isEnabled = false
        host.onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }
}
