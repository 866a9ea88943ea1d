/*
 * Turns a no-argument function into a one-argument callback that ignores its argument.
 */
package app.ui2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class InvokeReceiver(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<Any?, Unit> {
    private val boundReceiver: Any? = receiver

    /**
     * The cast throws ClassCastException when the receiver is not a Function0.
     */
    override fun invoke(p: Any?) {
        (boundReceiver as Function0<*>).invoke()
    }
}
