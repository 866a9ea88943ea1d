/*
 * Lets suspending callers run a plain no-argument function via invoke.
 */
package app.delivery.ui3

class UnitActionReference(private val receiver: () -> Unit) {
    suspend operator fun invoke() = receiver()
}
