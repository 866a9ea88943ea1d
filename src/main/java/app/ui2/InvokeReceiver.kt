package app.ui2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InvokeReceiver(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    /**
     * Ignores the argument and runs the bound receiver, which must be a Function0.
     */
    override fun invoke(p: Any?) {
        (receiver as Function0<*>).invoke()
    }
}
