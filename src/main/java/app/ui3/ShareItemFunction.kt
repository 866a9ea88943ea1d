package app.ui3

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.main.SelectionViewModel

class ShareItemFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
  override fun invoke(p0: String) {
    // A receiver that is not a SelectionViewModel fails here with ClassCastException.
    val receiver = this.receiver as SelectionViewModel
    // invoke returns right away; emitItem runs later in the view model's scope.
    receiver.coroutineScope.launch {
      receiver.emitItem(p0)
    }
  }
}
