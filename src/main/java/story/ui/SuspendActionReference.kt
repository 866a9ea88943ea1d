/*
 * A suspend function reference that casts its receiver to Function0, invokes it and discards the
 * result.
 */
package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SuspendActionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? { override suspend fun invoke() { (this.receiver as Function0<*>).invoke() } }
