/*
 * A suspend-callable function reference whose bound receiver is a plain action; invoking it runs
 * that action and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.goods.ui

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// 일반 동작(() -> Unit)을 suspend 함수로 감싸는 참조
class SuspendActionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {
    /**
     * The continuation argument is never used, so the action runs synchronously.
     */
    override fun invoke(continuation: Any?): Any? {
        (this.receiver as () -> Unit).invoke()
        return Unit
    }

}
