package app.ui3

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.main.SelectionViewModel

internal class TextInputForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    /**
     * Throws ClassCastException unless receiver is a SelectionViewModel. The text is passed on
     * unchanged.
     */
    override fun invoke(p0: String) {
        (this.receiver as SelectionViewModel).textValue.update(p0)
    }
}
