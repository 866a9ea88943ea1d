/*
 * Wraps a no-argument callback whose invoke branches on kind. The single-receiver constructor
 * binds ButtonPanelHandler::onClickBottomBtn, and invoke launches BottomButtonAction in the
 * handler's scope. The six-argument constructor leaves the receiver to be treated as a
 * ScreenController, on which handlePrimary is called.
 */
package goodsdetail.ui

import buttonpanel.BottomButtonAction
import buttonpanel.ButtonPanelHandler
import coroutines.Builders
import kotlin.jvm.internal.FunctionReferenceImpl
import screencontroller.ScreenController

class BottomButtonClickFunction : FunctionReferenceImpl, Function0<Unit> {

    // 0 for the ButtonPanelHandler::onClickBottomBtn reference, 1 for any other bound reference
    @JvmField
    val kind: Int

    /**
     * Sets kind to 1, so invoke casts the receiver to ScreenController, and any other receiver
     * type fails at the cast.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    constructor(receiver: Any?) :
        super(0, receiver, ButtonPanelHandler::class.java, "onClickBottomBtn", "onClickBottomBtn()V", 0) {
        kind = 0
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val handler = receiver as ButtonPanelHandler
                Builders.launch(handler.scope, null, null, BottomButtonAction(handler, null), 3)
            }
            else -> (receiver as ScreenController).handlePrimary()
        }
    }
}
