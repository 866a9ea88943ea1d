/*
 * Wraps a no-argument callback whose invoke branches on kind. The single-receiver constructor
 * binds ButtonPanelHandler::onClickTopBtn and calls it. The six-argument constructor treats the
 * receiver as an ActionHandler and calls perform.
 */
package goodsdetail.ui

import actionhandler.ActionHandler
import buttonpanel.ButtonPanelHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class TopButtonClickFunction : FunctionReferenceImpl, Function0<Unit> {

    // 0 for the ButtonPanelHandler::onClickTopBtn reference, 1 for any other bound reference
    @JvmField
    val kind: Int

    /**
     * Sets kind to 1, so invoke casts the receiver to ActionHandler, and any other receiver type
     * fails at the cast.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    constructor(receiver: Any?) :
        super(0, receiver, ButtonPanelHandler::class.java, "onClickTopBtn", "onClickTopBtn()V", 0) {
        kind = 0
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as ButtonPanelHandler).onClickTopBtn()
            else -> (receiver as ActionHandler).perform()
        }
    }
}
