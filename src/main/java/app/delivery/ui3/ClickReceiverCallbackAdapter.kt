package app.delivery.ui3

/** Adapts a plain callback to a suspending function that invokes it. */
class ClickReceiverCallbackAdapter(private val receiver: () -> Unit) : suspend () -> Unit { override suspend fun invoke() = receiver() }
