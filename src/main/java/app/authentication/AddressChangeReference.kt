/*
 * Callable that writes each received string into a SecondStepViewModel's inputFlow, casting its
 * untyped receiver.
 */
package app.authentication

import app.auth.SecondStepViewModel

class AddressChangeReference(
    receiver: Any,
) : Function1<String, Unit> {
    private val receiver = receiver

    override operator fun invoke(value: String) {
        (receiver as SecondStepViewModel).inputFlow.value = value
    }
}
