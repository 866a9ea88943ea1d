/*
 * Same as SuspendFunctionReference: its suspend invoke calls boundReceiver directly as a
 * no-argument function and never suspends.
 */
package app.compose.wrappers


class SuspendFunctionReferenceAlt(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : suspend () -> Unit {
    private val boundReceiver: Any? = boundReceiver

    override suspend fun invoke() {
        (boundReceiver as () -> Unit).invoke()
    }
}
