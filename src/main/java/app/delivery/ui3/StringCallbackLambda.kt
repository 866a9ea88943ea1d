package app.delivery.ui3

/** Suspending function that passes the bound label to the callback. */
class StringCallbackLambda(private val callback: (String) -> Unit, private val label: String) : suspend () -> Unit { override suspend fun invoke(): Unit = callback(label) }
