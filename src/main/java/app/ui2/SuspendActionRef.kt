package app.ui2


// Suspend adapter around a bound non-suspend () -> Unit reference
class SuspendActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : suspend () -> Unit {
    private val boundReceiver: Any? = receiver

    /**
     * The receiver must be a () -> Unit; any other receiver throws ClassCastException here.
     */
    override suspend operator fun invoke() {
        (boundReceiver as () -> Unit).invoke()
    }
}
