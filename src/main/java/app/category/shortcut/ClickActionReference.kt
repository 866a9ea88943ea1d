/*
 * Adapts a function reference to a suspend no-argument function by casting the bound receiver to
 * Function0 and calling it.
 */
package app.category.shortcut

import kotlin.jvm.internal.FunctionReferenceImpl

class ClickActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
