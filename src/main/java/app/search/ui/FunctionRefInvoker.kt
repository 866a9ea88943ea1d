package app.search.ui


class FunctionRefInvoker(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as () -> Any?).invoke()
    }
}
