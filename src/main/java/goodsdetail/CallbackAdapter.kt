package goodsdetail

import app.auth.FirstStepErrorHandler
import app.auth.FirstStepVerifyCoroutine
import app.auth.FirstStepViewModel
import app.coroutine.launchWithHandler
import app.navigation.ResultEvent

/**
 * Callback shared by two screens, selected by [kind]: 0 closes the goods detail
 * screen with an empty result; otherwise starts the first-step verification.
 */
internal class CallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * success is ignored on both paths.
     */
    override fun invoke(success: Any?) {
        // target must match kind. 0 needs a GoodsDetailViewModel and any other value needs a
        // FirstStepViewModel; otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val vm = target as GoodsDetailViewModel
                vm.sendEvent(ResultEvent(null))
            }
            else -> {
                val vm = target as FirstStepViewModel
                launchWithHandler(
                    context = vm.screenContext,
                    tryBlock = FirstStepVerifyCoroutine(vm),
                    catchBlock = FirstStepErrorHandler(vm),
                )
            }
        }
    }
}
