/*
 * Callback whose behaviour is chosen by kind. With kind 0, target is the web bridge, which emits a
 * dismiss action batched with an error dialog for the received Throwable. Any other kind passes
 * 80% of the received Double to target, so 10.0 becomes 8.0.
 */
package app.webview.bridge

import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import com.garlatec.android.R
import com.garlatec.android.ui.widget.webView.WebViewInterface

class ErrorOrScaleLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bridge = target as WebViewInterface
                val error = p1 as Throwable
                bridge.emit(
                    EffectBatch(
                        DialogEffect.DismissAction(),
                        UiEvent.ErrorDialogEvent(error, R.string.fail_to_unregister)
                    )
                )
            }
            else -> {
                (target as (Double) -> Unit).invoke(p1 as Double * 0.8)
            }
        }
    }
}
