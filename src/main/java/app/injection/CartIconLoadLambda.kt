package app.injection

import app.action.ActionDispatcher
import app.coroutine.actionOf
import app.coroutines.context.m0_2

internal class CartIconLoadLambda(private val host: BaseActivity) : suspend m0_2.() -> Unit {
    override suspend fun invoke(p1: m0_2) {
        // Receiver is ignored; each call dispatches the same CARTICON action.
        ActionDispatcher.dispatch(host, actionOf("CARTICON"))
    }
}
