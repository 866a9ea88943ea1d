package app.fieldimpl


// Adapts the plain click callback to the suspend click handler of the eye icon.
class PasswordEyeClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : suspend () -> Unit {
    private val boundReceiver: Any? = receiver
    /**
     * Calls the receiver as a Function0 and drops its result; nothing here suspends.
     */
    override suspend fun invoke() {
        (boundReceiver as Function0<*>).invoke()
    }
}
