package app.injection

import app.action.ActionDispatcher
import app.coroutine.actionOf
import kotlinx.coroutines.CoroutineScope

internal class CartIconLoadLambda(private val host: BaseActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Receiver is ignored; each call dispatches the same CARTICON action.
        ActionDispatcher.dispatch(host, actionOf("CARTICON"))
    }
}
