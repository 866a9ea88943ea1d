package app.goodsselect

import kotlin.jvm.internal.FunctionReferenceImpl
import story.StoryActions

/**
 * [StoryActions.onClickClose] 를 호출하는 함수 참조.
 */
class InvokeOnClickClose(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The receiver must be StoryActions. Each call forwards to onClickClose.
     */
    override fun invoke() {
        (receiver as StoryActions).onClickClose()
    }
}
