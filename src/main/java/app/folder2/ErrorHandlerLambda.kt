/*
 * Acts as one function object whose flag picks the behaviour: 0 reports a failed folder move, 1
 * reports a failed sign-up, and any other value hands a map to the React Native bridge's
 * handleMap, returning its result.
 */
package app.folder2

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import app.signup2.SignUpViewModel
import app.signup2.TextPairForwarderSecond
import com.garlatec.android.R
import com.garlatec.android.react.ReactNativeBridge

class ErrorHandlerLambda(
    val delegate: Any,
    val flag: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (flag) {
        0 -> (delegate as FolderGoodsViewModel).run {
            emit(UiEvent.ErrorDialogEvent(p1 as Throwable, R.string.fail_to_move_folder))
            Unit
        }

        1 -> (delegate as SignUpViewModel).run {
            val err = p1 as Throwable
            // Both effects go out in a single emission, with the dismiss listed before the sign-up
            // error dialog.
            emit(
                EffectBatch(
                    DialogEffect.DismissAction(),
                    UiEvent.ErrorDialogEvent(
                        err,
                        R.string.fail_to_signup,
                        onResult = TextPairForwarderSecond(this),
                    )
                )
            )
            // Yields Unit so both view-model branches return a value for the when expression.
            Unit
        }

        else -> ReactNativeBridge.handleMap(
            delegate as ReactNativeBridge,
            p1 as Map<String, Any?>
        )
    }
}
