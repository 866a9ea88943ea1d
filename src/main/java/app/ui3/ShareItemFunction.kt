/*
 * Adapts a SelectionViewModel into a String-to-Unit function: each call launches emitItem on the
 * view model's coroutine scope without waiting.
 */
package app.ui3

import kotlinx.coroutines.launch
import app.main.SelectionViewModel

class ShareItemFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : Function1<String, Unit> {
  private val boundReceiver: Any? = receiver

  override fun invoke(p0: String) {
    // A receiver of any other type fails here with ClassCastException.
    val receiver = boundReceiver as SelectionViewModel
    receiver.coroutineScope.launch {
      receiver.emitItem(p0)
    }
  }
}
