/*
 * Wraps a no-argument callback whose invoke branches on kind. The single-receiver constructor
 * binds LikeHandler::onClickLike and calls it. The six-argument constructor treats the receiver as
 * a ScreenController and calls handleSecondary.
 */
package goodsdetail.ui

import goodshandler.LikeHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import screencontroller.ScreenController

class LikeClickFunction : FunctionReferenceImpl, Function0<Unit> {

    // 0 for the LikeHandler::onClickLike reference, 1 for any other bound reference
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
        super(0, receiver, LikeHandler::class.java, "onClickLike", "onClickLike()V", 0) {
        kind = 0
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as LikeHandler).onClickLike()
            else -> (receiver as ScreenController).handleSecondary()
        }
    }
}
