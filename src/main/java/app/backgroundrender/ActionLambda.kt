package app.backgroundrender

import app.navigation.DialogEffect
import app.navigation.DismissEffect
import app.navigation.EffectBatch
import app.signup2.RegisterMobileViewModel
import com.garlatec.android.R

/**
 * 인수가 하나인 람다 어댑터.
 *
 * kind 0은 탭 콜백을 부르고, 그 밖의 kind는 로그아웃 실패 효과를 보낸다.
 */
class ActionLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Other kinds need a RegisterMobileViewModel target and a Throwable input; any other type
     * fails the cast.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            // Input is ignored, so the tap position is dropped.
            0 -> (target as () -> Unit)()
            else -> (target as RegisterMobileViewModel).emit(
                EffectBatch(
                    DismissEffect.DismissAction(),
                    DialogEffect.ErrorDialogEvent(
                        input as Throwable,
                        R.string.fail_to_logout,
                    ),
                ),
            )
        }
    }
}
