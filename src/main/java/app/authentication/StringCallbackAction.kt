/*
 * Suspend block that passes its stored text to the stored callback on each invocation.
 */
package app.authentication

class StringCallbackAction(
    callback: Function1<String, Unit>,
    text: String,
) : suspend () -> Unit {
    val callback = callback
    val text = text

    override suspend fun invoke() {
        callback.invoke(text)
    }
}
