package app.goods.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend adapter for a bound () -> Unit: runs the receiver and completes without suspending.
internal class ReceiverInvokeReference(
  arity: Int,
  receiver: Any?,
  owner: java.lang.Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(
  arity,
  receiver,
  owner,
  name,
  signature,
  flags,
), suspend () -> Any? {
  /**
   * The cast assumes the bound receiver is a Function0. Any other receiver throws
   * ClassCastException here.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke() {
    (receiver as Function0<Unit>).invoke()
  }
}
