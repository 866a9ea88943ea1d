package ixmerio.ui

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// () -> Unit 을 suspend 함수 형태로 감싸는 어댑터, 받은 Continuation은 쓰지 않고 바로 실행
class SuspendActionAdapter2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<Unit>, Any?> {
    /**
     * Runs the receiver right away and never suspends. The receiver must be a Function0, or the
     * cast throws.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
