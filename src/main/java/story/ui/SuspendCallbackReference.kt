/*
 * Wraps a plain () -> Unit, held as the bound receiver, so it can be called where a suspend
 * function reference is expected. The file suppression allows use of the standard library's
 * internal reference types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package story.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// () -> Unit 를 suspend 함수 참조로 감싸 호출하는 어댑터
class SuspendCallbackReference(
    arity: Int,
    suspendFunction: Any?,
    target: Class<*>,
    callName: String,
    signature: String,
    nameIndex: Int,
) : FunctionReferenceImpl(arity, suspendFunction, target, callName, signature, nameIndex),
    (Continuation<Unit>) -> Any?,
    SuspendFunction {

    /**
     * Runs the callback synchronously and returns Unit without suspending, ignoring the
     * continuation.
     */
    override fun invoke(p1: Continuation<Unit>): Any {
        @Suppress("UNCHECKED_CAST")
        (this.receiver as () -> Unit).invoke()
        return Unit
    }
}
