/*
 * Runs a plain () -> Unit receiver as a suspend function.
 */
package app.authentication

class SuspendConversionReference(
    receiver: Any,
) : suspend () -> Unit {
    private val receiver = receiver

    override suspend operator fun invoke() {
        (receiver as () -> Unit)()
    }
}
